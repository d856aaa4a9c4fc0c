/*
 * A deferred action, handed to the activity's confirmation step, that cancels the price change for
 * the product named by the discount's productSaleNo.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean

internal class CancelPriceAdjustmentCallback(
    private val activity: SettlementHomeActivity,
    private val discount: DiscountBean,
) : () -> Unit {
    // 执行取消商品改价操作。
    override fun invoke() {
        activity.viewModel.cancelProductPriceAdjustment(discount.productSaleNo)
    }
}
