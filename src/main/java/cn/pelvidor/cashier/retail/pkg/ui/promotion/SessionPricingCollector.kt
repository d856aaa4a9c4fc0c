/*
 * Receives each emitted pair of activity statuses and rule details. It first clears the activity's
 * refresh warning and then renders pricing from both lists.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import kotlinx.coroutines.flow.FlowCollector

internal class SessionPricingCollector(
    private val activity: ChoosePromotionActivity,
) : FlowCollector<Pair<List<ActivityStatusRes>, List<RuleDetailRes>>> {
    override suspend fun emit(value: Pair<List<ActivityStatusRes>, List<RuleDetailRes>>) {
        activity.dismissWarningForRefresh()
        activity.renderPricing(value.first, value.second)
    }
}
