/*
 * Builds one Pair of promotion activities and hit activities from every state it receives,
 * filtering nothing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes

import kotlinx.coroutines.flow.FlowCollector

/** 把状态映射为 `(promotionActivities, hitActivities)`，供 `distinctUntilChanged()` 去重。 */
internal class PromotionPairMapper(
    private val downstream: FlowCollector<Pair<List<ActivityStatusRes>, List<RuleDetailRes>>>,
) : FlowCollector<CheckoutSessionState> {
    override suspend fun emit(value: CheckoutSessionState) {
        // Pair equality delegates to both lists, so duplicate detection depends on how those lists
        // compare.
        downstream.emit(value.promotionActivities to value.hitActivities)
    }
}
