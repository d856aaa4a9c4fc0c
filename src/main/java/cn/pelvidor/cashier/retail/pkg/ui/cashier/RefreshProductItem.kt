/*
 * Updates one cart row after a product's prices change. Inside the mutex it redraws the adapter
 * row and pushes the adapter's items to the view model. It then copies the new sale and VIP prices
 * onto the matching shopping-list entry and publishes the list.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun ICashController.refreshProductItem(
    mutex: Mutex,
    controller: ICashController, product: MultipleQueryProduct, position: Int
) {
    // A call arriving while the mutex is held is dropped with a toast rather than queued.
    if (mutex.isLocked) {
        toastBlack("订单处理中，请稍候")
        return
    }
    mutex.withLock {
        controller.goodsAdapter()?.apply {
            notifyItemChanged(position)
            controller.cashViewModel().updateGoods(this.items.toMutableList(), false)
        }
        val list =
            controller.cashViewModel().let { it.currentProductsForUpdate() }
        // Entries are matched by equality with the passed product.
        val index = list.indexOfFirst {
            it == product
        }
        // With no match the shopping list is not republished.
        if (index != -1) {
            list[index] =
                list[index].copy(
                    salePrice = product.salePrice,
                    vipPrice = product.vipPrice,
                )
            controller.cashViewModel().updateShopping(list.toMutableList())
        }
    }

}
