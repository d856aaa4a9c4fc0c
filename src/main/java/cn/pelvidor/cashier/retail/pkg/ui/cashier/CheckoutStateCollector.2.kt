package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper collector to adapt a `Flow<CashState>` into a `FlowCollector<CheckoutSessionState>`.
 * This forwards the `checkout` field of `CashState` to the provided collector.
 */

class CheckoutStateCollector<T>(private val collector: FlowCollector<CheckoutSessionState>) :
    FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException unless every emitted value really is a
     * CashState, whatever T is declared as.
     */
    override suspend fun emit(value: T) {
        collector.emit((value as CashState).checkout)
    }
}
