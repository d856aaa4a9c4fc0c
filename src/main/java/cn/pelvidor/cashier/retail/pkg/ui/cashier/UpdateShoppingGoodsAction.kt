package cn.pelvidor.cashier.retail.pkg.ui.cashier

/** Adds or subtracts on a cart row through doUpdateShoppingGoods. */
internal class UpdateShoppingGoodsAction(
    private val controller: ICashController,
    private val position: Int,
    private val isAdd: Boolean,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // isAdd chooses between adding and subtracting. position indexes the cart row.
        controller.doUpdateShoppingGoods(position, isAdd)
    }
}
