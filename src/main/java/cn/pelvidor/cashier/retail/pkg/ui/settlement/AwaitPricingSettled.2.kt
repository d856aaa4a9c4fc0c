package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import kotlinx.coroutines.flow.first

/**
 * Returns the first state whose pricing is not CALCULATING, suspending until then; throws if the
 * flow ends first.
 */
internal suspend fun awaitPricingSettled(checkoutSession: CheckoutSession): CheckoutSessionState {
    return checkoutSession.state.first { state ->
        state.pricingStatus != CheckoutPricingStatus.CALCULATING
    }
}
