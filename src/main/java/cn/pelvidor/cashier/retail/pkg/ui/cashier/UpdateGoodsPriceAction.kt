/*
 * Wraps a price change for one cart position as a no-argument function, so the controller's price
 * update can be handed out as a callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

internal class UpdateGoodsPriceAction(
    private val controller: ICashController,
    private val product: MultipleQueryProduct,
    private val position: Int
) : () -> Unit
{
    override fun invoke() {
        controller.doUpdateGoodsPrice(product,position)
    }
}
