/*
 * Suspends the caller until the session's state flow emits a state whose pricing status is not
 * CALCULATING, then returns that state. If the flow ends before that, first throws.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

import kotlinx.coroutines.flow.first

internal class PricingSettledStateLoader(
    private val session: CheckoutSession,
) {

    suspend fun load(): CheckoutSessionState {
        return session.state.first { it.pricingStatus != CheckoutPricingStatus.CALCULATING }
    }
}
