/*
 * Adds one unit of a product to the cart under a shared mutex, and shows a wait toast instead of
 * queuing while another cart action holds the lock. Inside the lock it reads the editable cart
 * list from the cash view model and checks stock for a single unit. It then either bumps the
 * matching row or appends the product, and mirrors the +1 onto the goods adapter item. Finally it
 * pushes copies of both lists back to the view model before calling onAdded.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.common.extension.toastBlack
import java.math.BigDecimal
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AddProductAction(
    private val mutex: Mutex,
    private val controller: ICashController,
    private val product: MultipleQueryProduct,
    private val onAdded: (() -> Unit)?
) {

    suspend operator fun invoke() {
        if (mutex.isLocked) {
            "订单处理中，请稍候".toastBlack()
            return
        }
        mutex.withLock {
            val currentList = controller.cashViewModel().currentProductsForUpdate()
            // 先校验库存，失败则不加入购物车
            val (allowed, reason) = controller.cashViewModel().allowStock(currentList, product.copy(amount = BigDecimal.ONE))
            if (!allowed) {
                reason.toastBlack()
                return
            }
            // indexOf goes by the product's equals, so a matching row at amount 2 becomes 3, while
            // a new row reuses the passed product object with its amount reset to 1.
            val index = currentList.indexOf(product)
            if (index != -1) {
                currentList[index].amount += BigDecimal.ONE
            } else {
                product.amount = BigDecimal.ONE
                currentList.add(product)
            }
            // 同步调整商品数量
            controller.goodsAdapter()?.let { adapter ->
                val goodsList = adapter.items
                val goodsIndex = goodsList.indexOf(product)
                if (goodsIndex != -1) {
                    val goods = goodsList[goodsIndex]
                    goods.amount += BigDecimal.ONE
                    adapter.notifyItemChanged(goodsIndex)
                    val updateItems = goodsList.toMutableList()
                    controller.cashViewModel().updateGoods(updateItems, false)
                }
            }
            controller.cashViewModel().updateShopping(currentList.toMutableList())
            onAdded?.invoke()
        }
    }
}
