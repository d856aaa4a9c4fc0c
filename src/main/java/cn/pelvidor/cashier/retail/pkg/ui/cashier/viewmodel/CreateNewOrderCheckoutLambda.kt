package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

/**
 * Holds one emitted snapshot until setState applies it.
 */
internal class CreateNewOrderCheckoutLambda(
    private val snapshot: CheckoutSessionState,
    private val viewModel: CashViewModel,
    private val session: CheckoutSession,
) : (CashState) -> CashState {

    // Applies the snapshot only if it still belongs to the active session and is its latest state.
    override fun invoke(state: CashState): CashState {
        // Checked at apply time, so a snapshot overtaken by a newer one or a session switch is
        // dropped.
        return if (
            snapshot.sessionId == viewModel.checkoutSessionId &&
            snapshot == session.state.value
        ) {
            state.withCheckout(snapshot)
        } else {
            state
        }
    }
}
