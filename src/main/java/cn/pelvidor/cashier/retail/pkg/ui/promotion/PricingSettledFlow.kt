/*
 * Filters a session-state flow down to settled-pricing states by wrapping the caller's collector
 * in a PricingSettledCollector, and it feeds PromotionPairFlow in observeSessionState.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `CheckoutSessionState` Flow 经 [PricingSettledCollector] 过滤后的薄包装。 */
internal class PricingSettledFlow(
    private val source: Flow<CheckoutSessionState>,
) : Flow<CheckoutSessionState> {
    override suspend fun collect(collector: FlowCollector<CheckoutSessionState>) {
        source.collect(PricingSettledCollector(collector))
    }
}
