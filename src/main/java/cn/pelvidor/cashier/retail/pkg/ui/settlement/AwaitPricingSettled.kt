/*
 * Suspends until the session's state flow emits a state whose pricing status is anything other
 * than CALCULATING, then returns that state.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import kotlinx.coroutines.flow.first

internal suspend fun awaitPricingSettled(session: CheckoutSession): CheckoutSessionState {
    return session.state.first { it.pricingStatus != CheckoutPricingStatus.CALCULATING }
}
