/*
 * Ends the pre-hit chain by passing each non-null pre-hit, with the stored session, to
 * handlePreHit.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession

import kotlinx.coroutines.flow.FlowCollector

/**
 * `preHitActivity` Flow 终点的 Collector：非空时交给 [ChoosePromotionActivity.handlePreHit]。
 */
internal class PreHitCollector(
    private val activity: ChoosePromotionActivity,
    private val session: CheckoutSession,
) : FlowCollector<CheckoutPreHit?> {
    override suspend fun emit(value: CheckoutPreHit?) {
        // handlePreHit runs inside emit, so the next state is not processed until it returns.
        if (value != null) activity.handlePreHit(session, value)
    }
}
