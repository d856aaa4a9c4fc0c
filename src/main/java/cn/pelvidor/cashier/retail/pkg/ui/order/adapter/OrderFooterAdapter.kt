/*
 * Fills the single footer of the order detail list from one OrderDetailEntity: a price summary,
 * order info, refund or memo rows, and member info. Refund orders show one refund row per payment
 * method. Other orders show the original price, grouped discounts, the receivable amount, one row
 * per payment with any change, and a refund total. Containers of dynamic rows are cleared before
 * they are refilled, because convert can run again on the same binding.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderDetailFooterBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.DiscountItem
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.view.OrderItemView
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.BaseBindingSingleItemAdapter
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.nicknameDesensitization
import cn.pelvidor.lib.common.extension.phoneDesensitization
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toNormalPrice
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.blankj.utilcode.util.ColorUtils
import java.math.BigDecimal

class OrderFooterAdapter : BaseBindingSingleItemAdapter<OrderDetailEntity, ItemOrderDetailFooterBinding>() {
    var payModes: List<CombinePayMode>? = null

    override fun convert(
        binding: ItemOrderDetailFooterBinding,
        item: OrderDetailEntity,
        payloads: List<Any>?
    ) {

        // Refund orders hide the payment block and list one row per refund flow. A missing pay
        // name is shown as "其他".
        if (item.isRefoundOrder) {
            binding.tvEndPrice.text = "退款金额"
            // 显示退款金额
            binding.llRefund.removeAllViews()
            item.refundPayFlowList?.forEach { payFlowItem ->
                val view = OrderItemView(context).setLeftTitle(payFlowItem.payName ?: "其他")
                    .setRightGrayTitle(payFlowItem.paidAmt.toString().toNormalPrice())
                binding.llRefund.addView(view)
            }


            binding.llRefund.show()
            binding.llOrderPrice.gone()
        } else {
            // 显示支付金额
            binding.llOrderPrice.show()
            binding.llRefund.gone()

            // 商品原价
            binding.oivOrgPrice.setLeftTitle("商品原价").setRightTitle(item.amt.toNormalPrice()).setOPPOSansHeavyTextView()

            binding.tvEndPrice.text = "实收金额"
            binding.llDisc.removeAllViews()

            // Discounts are merged by activityType, with null types pooled under "default".
            // Amounts are summed and the first entry's name is kept. For example, type A at 3 and
            // 2 plus one untyped at 1 gives A=5 and default=1.
            val discs = item.discDetailList?.groupBy { it.activityType ?: "default" }?.map { (type, discList) ->
                val totalDiscAmt = discList.fold(0.toBigDecimal()) { acc, discItem ->
                    acc.add(discItem.discAmt?.toSafeBigDecimal() ?: BigDecimal.ZERO)
                }
                DiscountItem(
                    activityName = discList.firstOrNull()?.activityName ?: binding.string(R.string.common_weizhihuodong),
                    discAmt = totalDiscAmt.toString(),
                    activityType = type
                )
            } ?: emptyList()

            // 当总优惠大于0且分组后的优惠项目大于1时，显示展开按钮
            if (item.discAmt.toSafeBigDecimal() > BigDecimal.ZERO && discs.size > 1) {
                // The toggle only shows or hides llDisc. The rows themselves are added further
                // down.
                binding.oivAllDisc.setExpandShow(false).expandChangeEvent = { expand ->
                    if (expand) {
                        binding.llDisc.show()
                    } else {
                        binding.llDisc.gone()
                    }

                }
            }

            // With a single group, that group's own name and summed amount replace the generic
            // order discount title, and no rows are added to llDisc.
            if (discs.size == 1) {
                discs.first().let {
                    binding.oivAllDisc.setLeftTitle(it.activityName ?: "未知活动")
                        .setRightTitle("-${it.discAmt.toNormalPrice()}")
                        .setOPPOSansHeavyTextView()
                }
            } else {
                // For zero groups or several groups, the total item.discAmt is shown. Each group
                // also gets its own row in llDisc.
                binding.oivAllDisc.setLeftTitle("订单优惠").setRightTitle(item.discAmt.toNormalPrice())
                    .setOPPOSansHeavyTextView()
                // 显示多条优惠
                discs.forEach { discItem ->
                    val view = OrderItemView(context).setLeftTitle(discItem.activityName ?: "未知活动")
                        .setRightGrayTitle("-${discItem.discAmt.toNormalPrice()}")
                    binding.llDisc.addView(view)
                }
            }

            binding.oivPrice.setLeftTitle("应收金额").setRightTitle(item.paidAmt.toNormalPrice())
                .setOPPOSansHeavyTextView()

            // Each payment flow adds a row. That row is followed by a negative change row when the
            // flow's change amount is a non-empty value above zero.
            binding.llPriceDetail.removeAllViews()
            item.payFlowList?.forEach { payFlowItem ->
                val view = OrderItemView(context).setLeftTitle(payFlowItem.payName ?: "其他")
                    .setRightGrayTitle(payFlowItem.paymentAmt.toString().toNormalPrice())
                binding.llPriceDetail.addView(view)
                if (payFlowItem.changeAmt?.isNotEmpty() == true && payFlowItem.changeAmt.toSafeBigDecimal() > BigDecimal.ZERO) {
                    OrderItemView(context).setLeftTitle("找零")
                        .setRightGrayTitle("-${payFlowItem.changeAmt}".toNormalPrice())
                        .let {
                            binding.llPriceDetail.addView(it)
                        }
                }
            }

            // The refund total row shows for any non-zero refundPaidAmt, negative values included,
            // because the check is compareTo against zero rather than a sign test.
            if ((item.refundPaidAmt.toSafeBigDecimal()).compareTo(BigDecimal.ZERO) != 0) {
                // 显示退款金额
                binding.oivRefoundPrice.setLeftTitle("退款合计").setRightTitle(item.refundPaidAmt.toNormalPrice())
                    .setOPPOSansHeavyTextView()
                binding.oivRefoundPrice.show()
            } else {
                binding.oivRefoundPrice.gone()
            }
        }

        // An unpaid order for which isSharePay() is true shows zero. Otherwise the net is paid
        // minus refunded, so 100 paid and 30 refunded shows 70.
        if (!item.isPayed && item.isSharePay()) {
            binding.tvPrice.text = 0.toNormalPrice()
        } else {
            binding.tvPrice.text = (item.paidAmt.toSafeBigDecimal().subtract(item.refundPaidAmt.toSafeBigDecimal())).toNormalPrice()
        }
        // 显示订单详情
        binding.oivOrderId.setLeftTitle("订单号").setRightTitle(item.orderNo).setClipboardUtils()
        binding.oivOrderTime.setLeftTitle("下单时间").setRightTitle(item.orderTime)

        binding.oivCashier.setLeftTitle("收银员").setRightTitle(item.cashierName)

        binding.oivOrderFrom.setLeftTitle("订单来源").setRightTitle("${item.orderSourceName}(${item.posNo})")

        binding.oivOrderDangkou.setLeftTitle("档口")

        if (item.isRefoundOrder) {
            // 显示退款方式
            binding.oivRefoundState.show()
            // refoundType "1" maps to refund only, "0" to return and refund, and anything else to
            // "--".
            binding.oivRefoundState.setLeftTitle("退款方式")
                .setRightTitle(if (item.refoundType == "1") "仅退款" else if (item.refoundType == "0") "退货退款" else "--")
            // The reason row is hidden when refundReason is null or empty.
            if (item.refundReason?.isEmpty() != false) {
                binding.oivOrderRemark.gone()
            } else {
                binding.oivOrderRemark.show()
            }
            binding.oivOrderRemark.setLeftTitle("退款原因").setRightTitle(item.refundReason)
        } else {
            // 订单备注
            binding.oivRefoundState.gone()
            binding.oivOrderRemark.setLeftTitle("订单备注").setRightTitle(item.memo)
            // The same rule applies to memo: null or empty hides the remark row.
            if (item.memo?.isEmpty() != false) {
                binding.oivOrderRemark.gone()
            } else {
                binding.oivOrderRemark.show()
            }
        }

        // The member section shows only when a phone number is present. The name and card rows are
        // still filled either way.
        binding.llVip.visibility = if (!item.consumerPhone.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.oivVipName.setLeftTitle("会员姓名").setRightTitle(item.consumerName?.nicknameDesensitization())

        binding.oivVipTel.setLeftTitle("会员手机号").setRightTitle(item.consumerPhone?.phoneDesensitization())

        // A masked card number is preferred. memberNo is shown, unmasked, only when memberCardNo
        // is null.
        binding.oivVipCard.setLeftTitle("会员卡号")
            .setRightTitle(item.memberCardNo?.phoneDesensitization() ?: item.memberNo)
        // The total block gets a white background with two of its four corners rounded at 12.
        binding.llHeji.background = createRoundedDrawableWithCorners(
            ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_ffffff),
            0F,
            0F,
            getDimenDp(12),
            getDimenDp(12)
        )

    }

}
