/*
 * Adds a product to the cart at whatever amount it already carries, behind the same busy check and
 * mutex as the single-unit add. Stock is checked for that full amount, and the product is always
 * appended as a new cart row without merging into an existing one. The goods adapter item gains
 * the same amount before the cart list itself is handed back to the view model and onAdded runs.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AddProductWithPositionAction(
    private val mutex: Mutex,
    private val controller: ICashController,
    private val product: MultipleQueryProduct,
    private val onAdded: (() -> Unit)?,
    private val position: Int?,
) {
    suspend operator fun invoke() {
        if (mutex.isLocked) {
            "订单处理中，请稍候".toastBlack()
            return
        }
        mutex.withLock {
            val currentList = controller.cashViewModel().currentProductsForUpdate()
            val (allowed, reason) = controller.cashViewModel().allowStock(currentList, product)
            if (!allowed) {
                reason.toastBlack()
                return
            }
            currentList.add(product)
            // 同步调整商品数量
            controller.goodsAdapter()?.let { adapter ->
                val goodsList = adapter.items
                // With no position the goods item is found by equals and skipped if absent; with a
                // position that index is read directly, so it must be valid for adapter.items.
                if (position == null) {
                    val goodsIndex = goodsList.indexOf(product)
                    if (goodsIndex != -1) {
                        val goods = goodsList[goodsIndex]
                        goods.amount += product.amount
                        adapter.notifyItemChanged(goodsIndex)
                        controller.cashViewModel().updateGoods(adapter.items.toMutableList(), false)
                    }
                } else {
                    val goods = goodsList[position]
                    goods.amount += product.amount
                    adapter.notifyItemChanged(position)
                    controller.cashViewModel().updateGoods(adapter.items.toMutableList(), false)
                }
            }
            controller.cashViewModel().updateShopping(currentList)
            onAdded?.invoke()
        }
    }
}
