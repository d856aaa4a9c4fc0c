/*
 * Applies an adjusted price to one cart row under a shared mutex, after a stock check. A call made
 * while the mutex is held is rejected with a toast rather than queued. The stock check and the
 * update then run inside the same lock.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.common.extension.toastBlack

import java.math.BigDecimal

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LockedPriceUpdate(
    private val mutex: Mutex ,
    private val controller: ICashController,
    private val rowSourceLineId : String,
    private val adjustedRow: MultipleQueryProduct,
    private val rowOriginalQuantity: BigDecimal
)
{
    suspend fun run() {
        if (mutex.isLocked ) {
            toastBlack("订单处理中，请稍候")
            return
        }

        mutex.withLock {

            // The returned pair carries pass or fail first and the message to toast second.
            val stockCheck = controller.cashViewModel().allowStockExcludingRow(
                rowSourceLineId, adjustedRow.id, adjustedRow.specId, adjustedRow
            )
            if (!stockCheck.first) {
                toastBlack(stockCheck.second)
                // withLock is inline, so this return leaves run() directly, and the lock is
                // released on the way out.
                return
            }
            controller.cashViewModel().updateRowPrice(rowSourceLineId,rowOriginalQuantity,adjustedRow)
        }
    }
}
