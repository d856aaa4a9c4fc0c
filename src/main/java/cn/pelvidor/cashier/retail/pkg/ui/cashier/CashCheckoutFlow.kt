/*
 * Presents a CashState flow as a flow of each state's checkout value, null included, as the states
 * arrive.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从完整 [CashState] 流映射为仅含结算会话状态的流，便于与 [distinctUntilChanged] / [filterNotNull] 组合。
 */
class CashCheckoutFlow(private val flow: Flow<CashState>) : Flow<CheckoutSessionState?> {
    /**
     * Each collect subscribes to the wrapped upstream flow anew.
     */
    override suspend fun collect(collector: FlowCollector<CheckoutSessionState?>) {
        flow.collect(CheckoutStateCollector(collector))
    }
}
