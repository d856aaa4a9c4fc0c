/*
 * Looks up the checkout session by the binding's session id and collects its state; if there is no
 * session or no state, it returns at once.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager

internal suspend fun MemberPayFragment.collectCheckoutState() {
    CheckoutSessionManager.find(memberBinding.sessionId)?.state?.collect(CheckoutStateCollector(this))
}
