/*
 * Wraps the controller's weight-or-time add as a product callback, passing the goods position and
 * onAdded through unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

/**
 * 将称重商品/时长商品添加到购物车。
 */
class AddWeightOrTimeGoodsCallback(
    private val controller: ICashController,
    private val position: Int?,
    private val onAdded: (() -> Unit)?
) : (MultipleQueryProduct) -> Unit {

    override fun invoke(product: MultipleQueryProduct) {
        controller.addWightOrTimeGoods(product, position, onAdded)
    }
}
