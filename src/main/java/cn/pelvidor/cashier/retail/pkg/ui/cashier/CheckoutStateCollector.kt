/*
 * Passes only the checkout field of each received state on to the wrapped collector.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从完整结算状态流中只提取 [cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState]，
 * 并转发给下游收集器。
 */
class CheckoutStateCollector<T>(private val collector: FlowCollector<CheckoutSessionState?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so any value that is not a CashState throws ClassCastException
        // here.
        collector.emit((value as CashState).checkout)
    }
}
