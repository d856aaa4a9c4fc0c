/*
 * Callback that asks the view model to remove the promotion identified by the discount's
 * activityId.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean

/**
 * 移除优惠项对应的促销活动
 */
internal class RemovePromotion(
    private val activity: SettlementHomeActivity,
    private val discount: DiscountBean,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.removePromotion(discount.activityId)
    }
}
