/*
 * Flow collector that turns each emitted checkout session state into a
 * CreateNewOrderCheckoutLambda and hands it to the view model's applyState. It keeps no state of
 * its own.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

import kotlinx.coroutines.flow.FlowCollector

internal class CreateNewOrderCollector(
    private val viewModel: CashViewModel,
    private val session: CheckoutSession,
) : FlowCollector<CheckoutSessionState> {

    override suspend fun emit(value: CheckoutSessionState) {
        viewModel.applyState(CreateNewOrderCheckoutLambda(value, viewModel, session))
    }
}
