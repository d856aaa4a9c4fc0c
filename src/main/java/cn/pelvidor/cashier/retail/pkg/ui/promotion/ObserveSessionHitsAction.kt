/*
 * Watches the checkout session's hit activity ids and, each time they change to a non-empty list,
 * asks the promotion screen to redraw its pricing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveSessionHitsAction(
    private val session: CheckoutSession,
    private val activity: ChoosePromotionActivity,
) {
    suspend operator fun invoke() {
        val activityIdsFlow = session.state
            .map { it.hitActivities }
            .distinctUntilChanged()
        // Empty hit lists are dropped, so clearing every hit leaves the last drawing in place. The
        // activity list is read fresh from the current state at each emission.
        activityIdsFlow
            .filter { activityIds ->
                activityIds.isNotEmpty()
            }
            .collect { activity.renderPricing(session.state.value.promotionActivities, it) }
    }
}
