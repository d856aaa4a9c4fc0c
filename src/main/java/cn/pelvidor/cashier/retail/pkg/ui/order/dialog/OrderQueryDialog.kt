/*
 * A popup that shows a list of order query options, marks the currently selected option and
 * reports the option the user taps. initView builds the adapter, so setData only has an effect
 * after initView has run. setData stores the current selection in the adapter and then submits the
 * list, and each bound row compares its key with that selection. A tap passes the tapped bean to
 * itemCallBack.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.DialogOrderQueryBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderQueryBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryBean
import cn.pelvidor.lib.common.dialog.BaseBindingPopup
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import com.blankj.utilcode.util.ColorUtils

/**
 *  订单查询条件选择框
 *
 */
class OrderQueryDialog(
    context: Context,
    var itemCallBack: ((OrderQueryBean) -> Unit)? = null
) : BaseBindingPopup<DialogOrderQueryBinding>(
    context,
    R.layout.dialog_order_query
    ,bind= DialogOrderQueryBinding::bind
) {

    override fun initView() {
        setAlignBackground(true)
        // The adapter exists only from here on, and setData's safe calls drop the data if it is
        // called earlier.
        mAdapter = QuryAdapter()
        val layoutManager = LinearLayoutManager(binding.mRecycler.context, RecyclerView.VERTICAL, false)
        binding.mRecycler.layoutManager = layoutManager
        binding.mRecycler.adapter = mAdapter
        // A click neither changes current nor closes the popup here, so the caller must do both
        // through itemCallBack.
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.getItem(position)?.let {
                itemCallBack?.invoke(it)
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
    }

    private var mAdapter: QuryAdapter? = null

    /**
     * current is set before submitList so that the rows bound for the new list already see the new
     * selection.
     */
    fun setData(mList: List<OrderQueryBean>,current:OrderQueryBean) {
        mAdapter?.current=current
        mAdapter?.submitList(mList)
    }

    private inner class QuryAdapter() :
        BaseBindingQuickAdapter<OrderQueryBean,ItemOrderQueryBinding>() {
           /**
            * Holds the selection that is highlighted; when it is null no row matches and every row
            * is drawn unselected.
            */
           var current:OrderQueryBean?=null

        // 选中项位于最后一行时使用底部圆角背景
        private val lastDraw = createRoundedDrawableWithCorners(
            ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_background), 0F, 0F, getDimenDp(8), getDimenDp(8)
        )

        override fun convert(
            itemBinding: ItemOrderQueryBinding,
            item: OrderQueryBean,
            position: Int,
            payloads: List<Any>?
        ) {
            // Rows are matched by key, not by identity, so every item that shares the selected key
            // is highlighted.
            if (current?.key==item.key){
                itemBinding.ivCheck.show()
                itemBinding.tvName.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
                itemBinding.tvName.typeface = Typeface.DEFAULT_BOLD
                // With 4 items, a selected row at position 3 equals itemCount-1 and gets the
                // drawable with 8dp bottom corners, while a selected row at position 1 gets a flat
                // fill.
                if(position==itemCount-1){
                    itemBinding.root.background = lastDraw
                }else{
                    itemBinding.root.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_background))
                }
            }else{
                itemBinding.ivCheck.gone()
                // Each branch resets every style it touches, because a recycled row may still
                // carry the check mark, bold text or fill from an earlier bind.
                itemBinding.tvName.typeface = null
                itemBinding.tvName.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_333333))
                itemBinding.root.setBackgroundColor(Color.TRANSPARENT)
            }
            itemBinding.tvName.text = item.key
        }
    }
}
