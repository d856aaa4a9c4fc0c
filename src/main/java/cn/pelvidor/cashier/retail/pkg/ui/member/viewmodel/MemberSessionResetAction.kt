/*
 * Before running the wrapped login, sets the found checkout session's order adjustment to null,
 * null; an unknown session id skips only that step.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager

/**
 * 执行会员登录前先清除会话中的订单调整
 */
internal class MemberSessionResetAction(
    private val sessionId: String,
    private val doLogin: () -> Unit
) : () -> Unit {
    override fun invoke() {
        CheckoutSessionManager.find(sessionId)?.updateOrderAdjustment(null, null)
        doLogin()
    }
}
