/*
 * Removes one cart row by adapter position under the shared mutex, and does nothing but toast
 * while the mutex is busy. Gift rows only clear their gift selection. Other rows first give their
 * amount back to the matching goods item, then the view model removes the row by its source line
 * id.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.toastBlack
import java.math.BigDecimal
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RemoveRowAction(
    private val mutex: Mutex,
    private val controller: ICashController,
    private val position: Int,
) {

    suspend operator fun invoke() {
        if (mutex.isLocked) {
            "订单处理中，请稍候".toastBlack()
            return
        }
        mutex.withLock {
            // A stale position outside the list ends the action without any change.
            val shopping = controller.shopAdapter().items.getOrNull(position) ?: return@withLock

            if (shopping.isGift) {
                controller.cashViewModel().removeGiftSelection(shopping.productSaleNo)
                return
            }

            val amount = shopping.amount
            // 同步扣减 goodsAdapter 中的数量，再移除销售行
            controller.goodsAdapter()?.let { adapter ->
                val goodsList = adapter.items
                val goodsIndex = goodsList.indexOf(shopping)
                if (goodsIndex != -1) {
                    val goods = goodsList[goodsIndex]
                    // The result is floored at zero, so goods 2 minus a row of 3 gives 0, not -1.
                    goods.amount = (goods.amount.subtract(amount)).coerceAtLeast(BigDecimal.ZERO)
                    adapter.notifyItemChanged(goodsIndex)
                    controller.cashViewModel().updateGoods(goodsList.toMutableList(), false)
                }
            }
            controller.cashViewModel().removeRow(shopping.sourceLineId, amount)
        }
    }
}
