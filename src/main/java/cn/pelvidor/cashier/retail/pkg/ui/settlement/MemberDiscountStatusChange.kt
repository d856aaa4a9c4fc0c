/*
 * Callback that passes a copy of the checkout state's member back to updateMember. It then sends a
 * MemberDiscountStatusChangeEvent carrying the activity's checkoutSessionId.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.sendEvent

/**
 * 重新设置当前会员信息, 并通知会员优惠状态已变化
 */
internal class MemberDiscountStatusChange(
    private val activity: SettlementHomeActivity,
) : () -> Unit {
    override fun invoke() {
        // If the checkout state or its member is null, updateMember receives null.
        activity.viewModel.updateMember(activity.viewModel.getCheckoutState()?.member?.copy())
        sendEvent(AppEvent.MemberDiscountStatusChangeEvent(activity.checkoutSessionId))
    }
}
