/*
 * Projects each session state onto its promotion activity list and hit activity list as a Pair, by
 * wrapping the caller's collector in a PromotionPairMapper.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `CheckoutSessionState` Flow 经 [PromotionPairMapper] 映射后的薄包装。 */
internal class PromotionPairFlow(
    private val source: Flow<CheckoutSessionState>,
) : Flow<Pair<List<ActivityStatusRes>, List<RuleDetailRes>>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<ActivityStatusRes>, List<RuleDetailRes>>>) {
        // Each collect starts a separate collection of source.
        source.collect(PromotionPairMapper(collector))
    }
}
