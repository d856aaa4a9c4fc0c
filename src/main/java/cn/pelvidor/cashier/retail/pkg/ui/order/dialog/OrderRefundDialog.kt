/*
 * A dialog fragment that lists refund orders and opens the detail of the one tapped. setData only
 * stores the list, and loadData submits whatever mData holds at that moment. Tapping a row that
 * has an orderNo starts OrderDetailActivity with this dialog's dataSourceType and then closes the
 * dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.databinding.DialogOrderRefoundBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderRefundDialogBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.OrderDetailActivity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundListItem
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DataSourceType
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.toNormalPrice
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast

/**
 * 退货单
 */
class OrderRefundDialog(val dataSourceType: DataSourceType) :
    BaseBindingDialogFragment<DialogOrderRefoundBinding>() {


    override fun initView() {
        binding.tvTitle.text = "查看退货单"
    }


    var mData: List<RefundListItem>? = null

    private var orderRefoundAdapter: OrderRefoundAdapter? = null
    override fun loadData() {
        orderRefoundAdapter = OrderRefoundAdapter()
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.run {
            mRecy.run {
                layoutManager = linearLayoutManager
                adapter = orderRefoundAdapter
            }
        }
        // Rows with a null orderNo ignore taps.
        orderRefoundAdapter?.setOnItemClickListener { adapter, _, position ->
            val orderNo = adapter.items[position].orderNo
            if (orderNo != null) {
                startActivity(OrderDetailActivity.getIntent(requireActivity(), orderNo, dataSourceType))
                // The dialog closes after starting the activity, and the state-loss variant still
                // dismisses if state has already been saved.
                dismissAllowingStateLoss()
            }
        }

        // If setData has not been called by now, null is submitted.
        orderRefoundAdapter?.submitList(mData)
        binding.run {
            ivClose.setOnClickListenerFilterFast {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Calls made after loadData do not reach the adapter, because this only replaces the field.
     */
    fun setData(data: List<RefundListItem>) {
        mData = data
    }

    class OrderRefoundAdapter : BaseBindingQuickAdapter<RefundListItem,ItemOrderRefundDialogBinding>() {
        override fun convert(
            itemBinding: ItemOrderRefundDialogBinding,
            item: RefundListItem,
            position: Int,
            payloads: List<Any>?
        ) {
            itemBinding.run {
                tvPirce.text = item.paidAmt.toNormalPrice()
                val orderTime = item.orderTime
                // The same timestamp is parsed with one pattern and shown twice, once as the date
                // and once as the time, and a null orderTime leaves both texts null.
                tvDate.text = orderTime?.toConversion("yyyy-MM-dd HH:mm:ss", "yyyy年M月d日")

                tvTime.text = orderTime?.toConversion("yyyy-MM-dd HH:mm:ss", "HH:mm:ss")


            }
        }

    }
}
