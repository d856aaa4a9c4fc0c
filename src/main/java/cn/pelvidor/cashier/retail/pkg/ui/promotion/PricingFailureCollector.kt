/*
 * Handles a failed pricing status by redrawing the promotion screen from the session's current
 * state. It then shows a toast built from that status and the stored pricing error, and logs the
 * checked activity ids.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.OrderAssembler
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class PricingFailureCollector(
    private val activity: ChoosePromotionActivity,
    private val session: CheckoutSession,
) : FlowCollector<CheckoutPricingStatus> {
    override suspend fun emit(value: CheckoutPricingStatus) {
        activity.dismissWarningForRefresh()
        // One snapshot is used, so the redraw and the message come from the same state.
        val currentState = session.state.value
        // Drawing from the session's activities and hit ids resets the screen to what the session
        // holds.
        activity.renderPricing(
            currentState.promotionActivities,
            currentState.hitActivities,
        )
        // The message comes from both the failure status and the error saved in the same snapshot.
        toastBlack(OrderAssembler.pricingMessage(value, currentState.pricingError))
        PromotionLog.d(
            "选择活动页面 - 试算失败回滚 - ${activity.checkActivityIds}",
            "ChoosePromotionActivity",
        )
    }
}
