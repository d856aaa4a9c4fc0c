/*
 * Watches the session's pricing status and hands each newly reached failure status (unavailable,
 * invalid or error) to PricingFailureCollector, which redraws the screen from the session state
 * and shows a message.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveSessionPricingAction(
    private val session: CheckoutSession,
    private val activity: ChoosePromotionActivity,
) {
    suspend operator fun invoke() {
        // Equal statuses are dropped before filtering. So ERROR, ERROR, a non-failure status, then
        // ERROR again gives two rollbacks, not three.
        session.state
            .map { it.pricingStatus }
            .distinctUntilChanged()
            // Only failed pricing results lead to a rollback
            .filter { status ->
                status == CheckoutPricingStatus.UNAVAILABLE ||
                    status == CheckoutPricingStatus.INVALID ||
                    status == CheckoutPricingStatus.ERROR
            }
            .collect(PricingFailureCollector(activity, session))
    }
}
