/*
 * Opens the temporary-price dialog for a cart row with the row's display price, and routes the
 * confirmed result to a price handler.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog.TemporaryPriceDialog

/** Opens the temporary-price dialog for a single cart row. */
internal class ShowTemporaryPriceDialog(
    private val row: MultipleQueryProduct,
    private val controller: ICashController,
) {

    operator fun invoke() {
        // The bargain flag and quantity are read now, so the handler compares against values from
        // before the edit.
        val dialog = TemporaryPriceDialog(
            row.copy(),
            row.getCartDisplayPrice(),
            TemporaryPriceConfirmHandler(row.isSingleBargain, row.amount, controller, row),
        )
        dialog.show(controller.fragment().childFragmentManager)
    }
}
