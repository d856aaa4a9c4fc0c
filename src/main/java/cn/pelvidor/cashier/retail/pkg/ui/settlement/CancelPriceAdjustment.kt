/*
 * Callback with no arguments that cancels one product's price adjustment by passing the discount's
 * productSaleNo to the view model.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean

/**
 * 取消议价用
 */
internal class CancelPriceAdjustment(
    private val activity: SettlementHomeActivity,
    private val discount: DiscountBean,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.cancelProductPriceAdjustment(discount.productSaleNo)
    }
}
