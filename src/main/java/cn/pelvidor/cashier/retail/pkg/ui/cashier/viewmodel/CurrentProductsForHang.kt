package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

import kotlinx.coroutines.flow.first

// Waits for the first session state whose pricing is no longer being calculated.
internal suspend fun currentProductsForHang(session: CheckoutSession): CheckoutSessionState {
    // If pricing never leaves CALCULATING this suspends until cancelled; any other status is
    // returned as is.
    return session.state.first { state ->
        state.pricingStatus != CheckoutPricingStatus.CALCULATING
    }
}
