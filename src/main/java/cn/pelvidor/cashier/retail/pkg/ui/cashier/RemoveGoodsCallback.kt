/*
 * Binds a cart position so that a later no-argument call removes that line through the controller.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

/**
 * 移除回调：删除指定位置的购物车商品。
 */
internal class RemoveGoodsCallback(
    private val controller: ICashController,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        controller.doRemoveShoppingGoods(position)
    }
}
