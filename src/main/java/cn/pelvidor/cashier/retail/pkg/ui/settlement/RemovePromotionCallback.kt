/*
 * A deferred action, run after the confirmation step, that removes the promotion named by the
 * discount's activityId.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean

internal class RemovePromotionCallback(
    private val activity: SettlementHomeActivity,
    private val discount: DiscountBean,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.removePromotion(discount.activityId)
    }
}
