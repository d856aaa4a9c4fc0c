/*
 * Builds a row with a left title, a right value and an optional arrow, set up through chained
 * setters that each return the same view. Tapping the row flips the expanded state and reports it
 * through expandChangeEvent, but only once a listener is set. setExpandShow sets the starting
 * state and arrow without firing the listener. Long-press copying of the right value is turned on
 * only after setClipboardUtils is called.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutOrderItemViewBinding
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils

class OrderItemView : LinearLayout {
    /**
     * While this is null, taps change neither the state nor the arrow.
     */
    var expandChangeEvent: ((Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Declared before init, so the layout is inflated before the click handler is installed.
     */
    private val binding: LayoutOrderItemViewBinding =
        LayoutOrderItemViewBinding.inflate(LayoutInflater.from(context), this)

    private var isExpand: Boolean = false

    init {
        setPadding(0, getDimenDp(6), getDimenDp(12), getDimenDp(6))
        // The state flips first, then the arrow is redrawn, and the callback receives the new
        // value.
        setOnClickListenerFilterFast {
            if (expandChangeEvent != null) {
                isExpand = !isExpand
                setExpandShow(isExpand)
                expandChangeEvent?.invoke(isExpand)
            }

        }
    }

    fun setLeftTitle(title: String): OrderItemView {
        binding.tvLeft.text = title
        return this
    }

    // 右侧文字使用 OPPO Sans Heavy 字体
    fun setOPPOSansHeavyTextView(): OrderItemView {
        // The typeface is read from assets again on every call.
        val typeface: Typeface = Typeface.createFromAsset(context.assets, "fonts/OPPOSans-H-2-subfont.ttf")
        binding.tvRight.typeface = typeface
        return this
    }

    fun setRightTitle(data: String?): OrderItemView {
        binding.tvRight.text = data
        return this
    }
    fun setRightGrayTitle(data: String?): OrderItemView {
        binding.tvRight.text = data
        // Clearing the typeface undoes the asset font set by the heavy-font setter.
        binding.tvRight.typeface = null
        binding.tvRight.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
        return this
    }
    /**
     * It also makes the arrow visible, so calling this is what turns a row into an expandable one.
     */
    fun setExpandShow(isExpand: Boolean): OrderItemView {
        this.isExpand = isExpand
        binding.ivDown.show()
        if (isExpand) {
            binding.ivDown.setImageResource(R.drawable.uikit_icon_up_arrow)
        } else {
            binding.ivDown.setImageResource(R.drawable.uikit_icon_down_arrow)
        }
        return this
    }

    fun setClipboardUtils() {
        // Copies the text shown at the time of the press. Returning true consumes the long press.
        binding.tvRight.setOnLongClickListener {
            ClipboardUtils.copyText(binding.tvRight.text)
            toastBlack("复制成功")
            true
        }
    }

}
