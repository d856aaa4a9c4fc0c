/*
 * Deferred action that, on the fragment's lifecycle scope, applies an adjusted row to the cart
 * line with the given id and original quantity.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import com.drake.net.utils.scopeLife
import kotlinx.coroutines.sync.withLock
import java.math.BigDecimal

/** Updates one row while holding the cash view model's mutex. */
internal class UpdateRowQuantityAction(
    private val controller: ICashController,
    private val rowSourceLineId: String,
    private val adjustedRow: MultipleQueryProduct,
    private val rowOriginalQuantity: BigDecimal,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        val mutex = controller.cashViewModel().mutex
        controller.fragment().scopeLife {
            // Holding the lock serializes this update with any other code that locks the same
            // view-model mutex.
            mutex.withLock {
                controller.updateRowPrice(rowSourceLineId, rowOriginalQuantity, adjustedRow)
            }
        }
    }
}
