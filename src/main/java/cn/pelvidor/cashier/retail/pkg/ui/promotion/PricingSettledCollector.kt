/*
 * Drops session states that are still being priced, so downstream stages only see states with
 * settled pricing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

import kotlinx.coroutines.flow.FlowCollector

/** 只转发 [CheckoutPricingStatus] 非 `CALCULATING` 的状态。 */
internal class PricingSettledCollector(
    private val downstream: FlowCollector<CheckoutSessionState>,
) : FlowCollector<CheckoutSessionState> {
    override suspend fun emit(value: CheckoutSessionState) {
        // Any status except CALCULATING passes, and repeated equal lists are removed later by
        // distinctUntilChanged.
        if (value.pricingStatus != CheckoutPricingStatus.CALCULATING) downstream.emit(value)
    }
}
