/*
 * Handles a click that cancels discounts, acting only on the first entry of the given list. If
 * that entry's activityType is "8" or it has a non-blank activityId, the activity first asks for
 * confirmation of the order adjustment and then runs a price-adjustment cancel or a promotion
 * removal. Otherwise all discounts are cleared directly. When the type is "10", the member
 * discount flag is switched off and a change event is sent before the clearing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View

import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.lib.base.log.PromotionLog

import com.drake.channel.sendEvent

internal class CancelAllDiscountsClickListener(
    private val list: List<DiscountBean>,
    private val activity: SettlementHomeActivity,
) : (View) -> Unit {
    // 处理取消全部优惠动作。
    override fun invoke(it: View) {
        PromotionLog.d("[结算]-取消全部优惠", "SettlementHome")
        // An empty list makes the click do nothing after the log line.
        val discountBean = list.firstOrNull() ?: return
        when {
            discountBean.activityType == "8" -> {
                activity.confirmOrderAdjustmentBeforePriceChange(
                    CancelPriceAdjustmentCallback(activity, discountBean),
                )
            }

            discountBean.activityId.isNotBlank() -> {
                activity.confirmOrderAdjustmentBeforePriceChange(
                    RemovePromotionCallback(activity, discountBean),
                )
            }

            else -> {
                if (discountBean.activityType == "10") {
                    // 关闭会员优惠后通知会员优惠状态变化。
                    activity.viewModel.updateMember(
                        activity.viewModel.getCheckoutState()?.member?.copy(isOpenMemberDiscount = false)
                    )
                    sendEvent(AppEvent.MemberDiscountStatusChangeEvent(activity.checkoutSessionId))
                }
                activity.viewModel.clearAllDiscounts()
            }
        }
    }
}
