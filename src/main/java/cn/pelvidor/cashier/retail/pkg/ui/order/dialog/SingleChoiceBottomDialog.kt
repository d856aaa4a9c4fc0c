/*
 * Shows a bottom-anchored dialog that lists items of any type as single-choice rows, with each
 * row's text produced by labelProvider and the current item highlighted. Callers pass the list and
 * current item through setData, which may run before or after initView, because both are kept in
 * fields and replayed into the adapter once the view exists. Tapping a row hands its item to
 * itemCallBack, and the dialog neither dismisses nor moves the highlight by itself. The centering,
 * check-icon and divider flags are fixed at construction and copied into the inner adapter.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pelvidor.cashier.retail.pkg.databinding.DialogOrderBottomBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemBottomSelectBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.uikit.R

import com.blankj.utilcode.util.ColorUtils

class SingleChoiceBottomDialog<T : Any>(
    val center: Boolean = true,
    val checked:Boolean = false,
    var mTitle:String = "",
    var line:Boolean = false,
    private val labelProvider: (T) -> String,
    private var itemCallBack: ((T) -> Unit)? = null,
): BaseBindingDialogFragment<DialogOrderBottomBinding>() {


    /**
     * Buffers the data so that a setData call made before initView, while mAdapter is still null,
     * is not lost.
     */
    private var mList: List<T>? = null
    private var current: T? = null
    private var mAdapter: QuryAdapter? = null
    override fun initView() {

        val rootLayout = binding.root
        val drawable = ColorUtils.getColor(R.color.uikit_ffffff).createRoundedDrawableWithCorners(getDimenDp(
            16),getDimenDp(
            16)
        )
        rootLayout.background = drawable

        mAdapter = QuryAdapter(center,checked,line)
        binding.mRecycler.layoutManager = LinearLayoutManager(binding.mRecycler.context, RecyclerView.VERTICAL, false)
        binding.mRecycler.adapter = mAdapter

        // getItem may return null for a stale position, and the let then skips the callback.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.getItem(position)?.let {
                itemCallBack?.invoke(it)
            }
        }

        // Long lists get a fixed height so the dialog stays scrollable
        if((mList?.size ?: 0)>9){
            // The size is read only here, so a list of more than nine items given to setData after
            // initView keeps the original height.
            val layoutParams: ViewGroup.LayoutParams = binding.mRecycler.layoutParams
            layoutParams.height = getDimenDp(500)
            binding.mRecycler.layoutParams = layoutParams
        }
        // current is set before submitList so the first bind already knows which row to highlight.
        mAdapter?.current = current
        mAdapter?.submitList(mList)

        binding.ivClose.setOnClickListenerFilterFast{
            dismiss()
        }
        setTitle(mTitle)
    }

    /**
     * Reads binding, so it can only run once the view exists; an empty title hides the whole
     * header row.
     */
    fun setTitle(title:String){
        if(title.isEmpty()){
            binding.llTop.gone()
        }else{
            binding.tvTitle.text = title
            binding.llTop.show()
        }
    }
    /**
     * Pushes to the adapter only when it exists; otherwise initView picks up the stored fields.
     */
    fun setData(list: List<T>?,current:T?){
        mList = list
        this.current = current
        mAdapter?.current = current
        mAdapter?.submitList(list)
    }

    private inner class QuryAdapter(var center:Boolean = false,var checked:Boolean = false,var line:Boolean = false) :
        BaseBindingQuickAdapter<T, ItemBottomSelectBinding>() {


        /**
         * Compared with ==, which calls equals, so a data-class item matches a distinct instance
         * that has equal fields.
         */
        var current:T? = null

        /**
         * Built once per adapter and shared by the selected first row in centered mode, with 16dp
         * corners.
         */
        private val lastDraw = ColorUtils.getColor(R.color.uikit_background).createRoundedDrawableWithCorners(getDimenDp(
            16),getDimenDp(
            16))
        override fun convert(
            itemBinding: ItemBottomSelectBinding,
            item: T,
            position: Int,
            payloads: List<Any>?
        ) {
            val isCheck = current == item
            if(line){
                itemBinding.line.show()
            }else{
                itemBinding.line.gone()
            }
            if(center){
                itemBinding.tvName.gravity = Gravity.CENTER
                itemBinding.tvName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = 0
                }
            }
            // The checked flag only controls the tick icon, while bold text and the main color
            // apply to any selected row.
            if(isCheck){
                if(checked){
                    itemBinding.ivCheck.show()
                }else{
                    itemBinding.ivCheck.gone()
                }
                itemBinding.tvName.typeface = Typeface.DEFAULT_BOLD
                itemBinding.tvName.setTextColor(ColorUtils.getColor(R.color.uikit_main))
                if(line){
                    itemBinding.root.setBackgroundColor(Color.TRANSPARENT)
                }else{
                    // With dividers the selected row stays transparent, and otherwise it gets a
                    // rounded background, with position 0 in centered mode reusing lastDraw.
                    val drawable = if(position ==0 &&center){
                        lastDraw
                    }else{
                        ColorUtils.getColor(R.color.uikit_background).createRoundedDrawableWithCorners()
                    }
                    itemBinding.root.background = drawable
                }
            }else{
                itemBinding.ivCheck.gone()
                // A null typeface clears the bold left by a recycled row that was selected
                // earlier.
                itemBinding.tvName.typeface = null
                itemBinding.tvName.setTextColor(ColorUtils.getColor(R.color.uikit_333333))

                itemBinding.root.setBackgroundColor(Color.TRANSPARENT)
            }
            itemBinding.tvName.text = labelProvider.invoke(item)
        }
    }

    override fun loadData() {
    }

    /**
     * Anchors the dialog window to the bottom of the screen.
     */
    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
}
