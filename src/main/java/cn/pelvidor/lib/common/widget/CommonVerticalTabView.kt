/*
 * A vertical list of string tabs that highlights one selected row. The selected index is kept in
 * tabPosition and compared against each row's layoutPosition during binding. Both a tap and
 * setSelect update that index and rebind the rows. Only a tap reports the new index through
 * selectCallback.
 */
package cn.pelvidor.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.databinding.CommonItemVerticalTabBinding
import cn.pelvidor.lib.common.databinding.CommonLayoutVerticalTabBinding
import cn.pelvidor.lib.common.extension.invisible
import cn.pelvidor.lib.common.extension.show
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

class CommonVerticalTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CommonLayoutVerticalTabBinding =
        CommonLayoutVerticalTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read during onBind, so a change only shows on rows bound after it, such as after setSelect
     * or setData.
     */
    var isChangeTabTextColor = false
    var selectCallback: ((position: Int) -> Unit)? = null

    /**
     * No bounds check is made; an index outside the list matches no row, so no tab is highlighted.
     */
    internal var tabPosition = 0

    init {
        binding.rvTab.linear().setup {
            addType<String>(R.layout.common_item_vertical_tab)
            onBind {
                val binding = this.getBinding<CommonItemVerticalTabBinding>()
                binding.tvTabText.text = getModel<String>()
                // Example: with tabPosition 1, the row at position 1 gets the indicator and the
                // uikit_white background, and every other row gets the transparent one.
                if (tabPosition == layoutPosition) {
                    binding.vIndicator.show()
                    if (isChangeTabTextColor) {
                        binding.tvTabText.setTextColor(
                            ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main)
                        )
                    }
                    binding.llRoot.setBackgroundColor(
                        ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_white)
                    )
                } else {
                    binding.vIndicator.invisible()
                    if (isChangeTabTextColor) {
                        binding.tvTabText.setTextColor(
                            ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_333333)
                        )
                    }
                    binding.llRoot.setBackgroundColor(
                        ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_transparent)
                    )
                }
            }
            // Only the text view is clickable. Tapping the third row sets tabPosition to 2,
            // rebinds all rows so the old highlight clears, and then passes 2 to the callback.
            onClick(R.id.tv_tab_text) {
                this@CommonVerticalTabView.tabPosition = layoutPosition
                notifyDataSetChanged()
                selectCallback?.invoke(layoutPosition)
            }
        }.models = arrayListOf()
    }

    fun setData(data:List<String>, defaultPosition:Int = 0) {
        // This is assigned before the models so the first bind of the new data already uses this
        // index.
        tabPosition = defaultPosition
        binding.rvTab.models = data
    }

    /**
     * Unlike a tap, this does not invoke selectCallback.
     */
    fun setSelect(position: Int) {
        tabPosition = position
        binding.rvTab.bindingAdapter.notifyItemRangeChanged(0, binding.rvTab.bindingAdapter.itemCount)
    }
}
