/*
 * Applies the pre-hit type filter to a flow by wrapping the caller's collector in a
 * PreHitTypeCollector before collecting source.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `CheckoutPreHit?` Flow 经 [PreHitTypeCollector] 过滤后的薄包装。 */
internal class PreHitTypeFlow(
    private val source: Flow<CheckoutPreHit?>,
) : Flow<CheckoutPreHit?> {
    override suspend fun collect(collector: FlowCollector<CheckoutPreHit?>) {
        source.collect(PreHitTypeCollector(collector))
    }
}
