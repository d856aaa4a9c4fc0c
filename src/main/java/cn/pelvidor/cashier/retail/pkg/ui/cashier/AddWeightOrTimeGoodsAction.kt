/*
 * Deferred action that holds a weight- or time-priced product, its optional cart position and a
 * completion callback, and hands all three to the controller when invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

/** Continues adding a weight or time product. */
internal class AddWeightOrTimeGoodsAction(
    private val controller: ICashController,
    private val product: MultipleQueryProduct,
    private val position: Int?,
    private val onAdded: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        controller.doAddWightOrTimeGoods(product, position, onAdded)
    }
}
