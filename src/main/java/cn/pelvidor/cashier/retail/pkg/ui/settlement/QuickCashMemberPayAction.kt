/*
 * Starts member payment once member login has run. It builds MemberPayParam from the activity's
 * checkout session id, total fee, order number and points-deduction discount.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.lib.base.log.logD

/**
 * 会员登录成功后去会员支付
 */
/**
 * 点击支付走-【登录】流程到此
 */
class QuickCashMemberPayAction(private val activity: QuickCashActivity) : () -> Unit {
    override fun invoke() {
        logD("[快速收银]-发起会员支付")
        // The order number is null when the session or its state is null. The discount list is
        // null rather than empty when no item is created. stillCashPay is always true.
        activity.toMemberPay(
            MemberPayParam(
                activity.checkoutSessionId, activity.totalFee, activity.checkoutSession?.state?.value?.orderNo,
                activity.createPointsDeductionDiscountItem()?.let { mutableListOf(it) },
                stillCashPay = true
            )
        )
    }
}
