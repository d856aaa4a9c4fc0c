/*
 * Stores a product and a completion callback, and when invoked as a plain function passes both to
 * the controller's doAddStandardGoods.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

/**
 * 加入规格商品的动作，委托给控制器执行。
 */
internal class AddStandardGoodsAction(
    private val controller: ICashController,
    private val product: MultipleQueryProduct,
    private val onAdded: () -> Unit
) : () -> Unit {

    override fun invoke() {
        controller.doAddStandardGoods(product, onAdded)
    }
}
