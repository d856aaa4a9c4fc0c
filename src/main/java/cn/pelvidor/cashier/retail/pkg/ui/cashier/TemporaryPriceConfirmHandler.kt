package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import java.math.BigDecimal

/**
 * Applies a temporary-price adjustment coming from [TemporaryPriceDialog].
 *
 * Nothing is done when the adjusted row is not a single bargain, the row had no
 * manual price before and the quantity is unchanged. Otherwise the row is updated
 * through [ICashController.updateRowPrice] with the original row quantity.
 */
internal class TemporaryPriceConfirmHandler(
    private val wasManualPrice: Boolean,
    private val rowQuantity: BigDecimal,
    private val controller: ICashController,
    private val row: MultipleQueryProduct,
) : (MultipleQueryProduct) -> Unit {

    override fun invoke(adjustedRow: MultipleQueryProduct) {
        // compareTo is used rather than equals because BigDecimal equals also compares scale, so
        // 2.0 and 2.00 would count as changed.
        if (!adjustedRow.isSingleBargain && !wasManualPrice && adjustedRow.amount.compareTo(rowQuantity) == 0) {
            return
        }

        // Passes the quantity captured before the dialog opened, not adjustedRow.amount.
        controller.updateRowPrice(
            row.sourceLineId,
            rowQuantity,
            adjustedRow,
        )
    }
}
