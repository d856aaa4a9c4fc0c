/*
 * Changes one cart line's quantity by one under a mutex. The product in the view model's list is
 * updated first, then mirrored into the goods adapter, then the shopping list is republished.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.toastBlack
import java.math.BigDecimal
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun ICashController.updateShoppingAmount(
    locker: Mutex,
    position: Int,
    isAdd: Boolean
) {
    // A busy lock shows a toast and returns rather than waiting.
    if (locker.isLocked) {
        "订单处理中，请稍候".toastBlack()
        return
    }
    locker.withLock {
        // A missing item, line id or matching product ends the call unchanged. Lines are matched
        // by sourceLineId, not position.
        val shopItem = shopAdapter().items.getOrNull(position) ?: return
        val sourceLineId = shopItem.sourceLineId ?: return
        val cashProducts = cashViewModel().currentProductsForUpdate()
        val originIndex = cashProducts.indexOfFirst { it.sourceLineId == sourceLineId }
        if (originIndex == -1) return
        val originPO = cashProducts[originIndex]
        // Subtracting clamps at zero: 1 becomes 0, and 0 stays 0.
        if (isAdd) {
            val addPO = originPO.copy(amount = BigDecimal.ONE)
            // Stock is checked with a one-unit copy against the whole list. On refusal, the pair's
            // second value is toasted.
            val allow = cashViewModel().allowStock(
                cashProducts,
                addPO
            )
            if (!allow.first) {
                allow.second.toastBlack()
                return
            }
            originPO.amount = originPO.amount.add(BigDecimal.ONE)
        } else originPO.amount = originPO.amount.subtract(BigDecimal.ONE).max(BigDecimal.ZERO)

        goodsAdapter()?.let { adapter ->
            val goods = adapter.items
            val originGoodsIndex = goods.indexOfFirst{ it == originPO }
            if (originGoodsIndex != -1) {
                // 回写库存 + 列表刷新
                val originGoods = goods[originGoodsIndex]
                originGoods.amount = originPO.amount
                adapter.notifyItemChanged(originGoodsIndex)
                cashViewModel().updateGoods(goods.toMutableList(), false)
            }
        }
        // A line that reaches zero is removed before publishing, so decrementing a quantity of 1
        // deletes it.
        if (originPO.amount.compareTo(BigDecimal.ZERO) == 0) {
            cashProducts.removeAt(originIndex)
        }
        cashViewModel().updateShopping(cashProducts.toMutableList())
    }
}
