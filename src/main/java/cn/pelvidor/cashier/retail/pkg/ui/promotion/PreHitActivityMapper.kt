/*
 * Maps each incoming session state to its preHitActivity and passes it on, forwarding null
 * unchanged so that filtering stays in PreHitTypeCollector.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

import kotlinx.coroutines.flow.FlowCollector

/** 把 `CheckoutSessionState` 映射为其 `CheckoutPreHit?`。 */
internal class PreHitActivityMapper(
    private val downstream: FlowCollector<CheckoutPreHit?>,
) : FlowCollector<CheckoutSessionState> {
    override suspend fun emit(value: CheckoutSessionState) {
        downstream.emit(value.preHitActivity)
    }
}
