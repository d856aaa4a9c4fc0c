/*
 * Binds one row of the order list. `orderStatus` chooses the row type: "0" is a return order, "5"
 * a cancelled collection order, and anything else a collection order whose tip comes from payment
 * and `refundStatus`. Every visibility is set on each path because rows are reused. A return
 * button appears only for pushed, paid, partly or not-refunded orders from the current store. A
 * cancel button appears for unpaid share-pay orders that are not already cancelled.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderListBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderListItem
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.common.extension.toNormalQuantity
import cn.pelvidor.lib.common.extension.toNormalAbsPrice
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

class OrderListAdapter : BaseBindingQuickAdapter<OrderListItem, ItemOrderListBinding>() {

    //当前店铺ID


    var currentStoreId: String = InitCache.storeId


    override fun convert(
        itemBinding: ItemOrderListBinding,
        item: OrderListItem,
        position: Int,
        payloads: List<Any>?
    ) {
        // The member badge needs a member number and is never shown on return orders.
        if (item.memberNo.isNullOrEmpty() || item.orderStatus == "0") {
            itemBinding.ivMember.gone()
        } else {
            itemBinding.ivMember.show()
        }

        //订单状态：5-已取消，0-退货订单
        if (item.orderStatus == "0") {
            //退货订单
            itemBinding.ivIcon.setImageResource(R.drawable.uikit_icon_tuihuo)
            itemBinding.tvState.text = "退货订单"
            itemBinding.tvStateTips.gone()
            itemBinding.tvPriceDesc.text = "退款金额："
            itemBinding.tvTuihuo.gone()
            itemBinding.tvBuda.show()
        } else {
            itemBinding.ivIcon.setImageResource(R.drawable.uikit_icon_order)
            itemBinding.tvState.text = "收款订单"
            itemBinding.tvPriceDesc.text = "收款金额："
            // Resets the optional views before the sub-cases below decide which to show.
            itemBinding.tvTuihuo.gone()
            itemBinding.tvStateTips.gone()
            itemBinding.tvBuda.show()
            // Cancelled orders get a red-styled tip and lose the view that is otherwise shown.
            if (item.orderStatus=="5"){
                //已取消
                itemBinding.tvStateTips.text="已取消"
                itemBinding.tvStateTips.setTextColor(ColorUtils.getColor(R.color.uikit_e74110))
                itemBinding.tvStateTips.setBackgroundResource(R.drawable.uikit_shape_0fe74110_stroke_80e74110_1_r2)
                itemBinding.tvStateTips.show()
                itemBinding.tvBuda.gone()
            }else{
                // The pending and refund tips share the orange style. Unpaid wins over any
                // `refundStatus`.
                itemBinding.tvStateTips.setTextColor(ColorUtils.getColor(R.color.uikit_ff7200))
                itemBinding.tvStateTips.setBackgroundResource(R.drawable.uikit_shape_fff7f0_stroke_ffc290_1_r2)
                if (!item.isPayed) {
                    itemBinding.tvStateTips.text = "待收款"
                    itemBinding.tvStateTips.show()
                } else {
                    if (item.refundStatus == "1") {
                        itemBinding.tvStateTips.text = "部分退"
                        itemBinding.tvStateTips.show()
                    } else if (item.refundStatus == "2") {
                        itemBinding.tvStateTips.text = "全部退"
                        itemBinding.tvStateTips.show()
                    } else {
                        itemBinding.tvStateTips.gone()
                    }
                }
            }

            // Example: a pushed, paid order with `refundStatus` "1" from this store shows the
            // return button, while "2" (fully returned) or an order from another store keeps it
            // hidden.
            if (isPush(item) && (item.refundStatus=="1"|| item.refundStatus== "0")
                && item.isPayed && currentStoreId == item.storeId
            ) {
                itemBinding.tvTuihuo.show()
            }
        }


        // Replaces either icon set above, so an unpushed order shows the upload icon whatever its
        // type.
        if (!isPush(item)) {
            itemBinding.ivIcon.setImageResource(R.drawable.uikit_icon_order_upload)
        }

        if (item.pmSign == PayMode.SHARE.pmSign) {
            itemBinding.tvShareLabel.visible()
        } else {
            itemBinding.tvShareLabel.gone()
        }
        itemBinding.tvOrderNo.text = item.orderNo
        // The absolute value keeps any sign off the displayed piece count.
        itemBinding.tvOrderCount.text = "${item.prodNum.toSafeBigDecimal().abs().toNormalQuantity()}件"
        itemBinding.tvOrderFrom.text = item.orderSourceName.toString()
        // Only share-pay orders still awaiting payment can be cancelled from the list.
        if (item.pmSign == PayMode.SHARE.pmSign && !item.isPayed) {
            //分享支付且未付款的订单需要有取消按钮
            if (item.orderStatus == "5") {//已经取消过的订单强制隐藏
                itemBinding.tvCancel.gone()
            } else {
                itemBinding.tvCancel.visible()
            }

        } else {
            itemBinding.tvCancel.gone()
        }
        itemBinding.tvPrice.text = item.paidAmt.toNormalAbsPrice()
        // Shortens "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm". A null `orderTime` leaves the text
        // null.
        itemBinding.tvTime.text =
            item.orderTime?.toConversion("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")
    }

    //本地状态为空或为"3"时视为已推送
    private fun isPush(item: OrderListItem): Boolean {
        return item.localStatus == null || item.localStatus == "3"
    }
}
