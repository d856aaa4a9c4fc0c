/*
 * Binds a cart position so that a later product callback updates that line's price through the
 * controller.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

/**
 * 调价回调：按位置更新商品价格。
 */
internal class GoodsPriceUpdateCallback(
    private val controller: ICashController,
    private val position: Int
) : (MultipleQueryProduct) -> Unit {
    override fun invoke(product: MultipleQueryProduct) {
        controller.updateGoodsPrice(product, position)
    }
}
