/*
 * Wraps a goods add or remove update as a no-argument function, so it can be stored or passed as a
 * callback and run later.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

/**
 * 转发到通用购物列表更新逻辑。
 */
internal class UpdateGoodsAction(
    private val controller: ICashController,
    private val product: MultipleQueryProduct, private val position: Int, private val isAdd: Boolean
) : () -> Unit {
    /**
     * Each call runs the update again with the same product, position and direction.
     */
    override fun invoke() {
        controller.doUpdateGoods(product, position, isAdd)
    }

}
