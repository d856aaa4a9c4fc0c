/*
 * Turns a session-state flow into a flow of its pre-hit values by wrapping the caller's collector
 * in a PreHitActivityMapper.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `CheckoutSessionState` Flow 经 [PreHitActivityMapper] 映射后的薄包装。 */
internal class PreHitActivityFlow(
    private val source: Flow<CheckoutSessionState>,
) : Flow<CheckoutPreHit?> {
    override suspend fun collect(collector: FlowCollector<CheckoutPreHit?>) {
        // Every collect call starts its own collection of source, and mapping runs inline without
        // buffering.
        source.collect(PreHitActivityMapper(collector))
    }
}
