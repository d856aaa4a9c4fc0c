/*
 * Adds or removes one unit of a product in the shopping list under a mutex; calls made while it is
 * held get a toast and return. An add first asks the view model's stock check about one unit. A
 * remove decrements the amount and drops the row at zero. On success the adapter row is redrawn
 * and the list published.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.common.extension.toastBlack
import java.math.BigDecimal
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun ICashController.updateProductAmount(
    mutex: Mutex,
    controller: ICashController, isAdd: Boolean, product: MultipleQueryProduct, position: Int
) {
    if (mutex.isLocked) {
        toastBlack("订单处理中，请稍候")
        return
    }
    mutex.withLock {
        val list = controller.cashViewModel().let { it.currentProductsForUpdate() }
        val index = list.indexOfFirst { it == product }
        if (isAdd) {
            // The check receives the current list plus a one-unit copy, so it judges the single
            // added unit.
            val canSubmit = controller.cashViewModel().allowStock(
                list,
                product = product.copy(amount = BigDecimal.ONE)
            )
            if (canSubmit.first) {
                // The passed product object is mutated too: an existing amount of 2 becomes 3, and
                // an absent product gets 0 + 1 = 1 and is appended.
                product.amount = (list.getOrNull(index)?.amount ?: BigDecimal.ZERO) + BigDecimal.ONE
                if (index != -1) {
                    list.getOrNull(index)?.amount = product.amount
                } else {
                    list.add(product)
                }
            } else {
                toastBlack(canSubmit.second)
                // Returning here skips the row redraw and list publish below.
                return
            }
        } else {
            // An existing amount of 1 becomes 0 and the row is removed; an absent product gets 1 -
            // 1 = 0 and the list is untouched.
            product.amount =
                (list.getOrNull(index)?.amount ?: BigDecimal.ONE) - BigDecimal.ONE
            if (index != -1) {
                list.getOrNull(index)?.amount = product.amount
                if (list.getOrNull(index)?.amount?.compareTo(BigDecimal.ZERO) == 0) {
                    list.removeAt(index)
                }
            }
        }
        // Runs for removals as well, redrawing the given position even after its entry is gone
        // from the list.
        controller.goodsAdapter()?.notifyItemChanged(position)
        controller.cashViewModel().updateShopping(list)
    }
}
