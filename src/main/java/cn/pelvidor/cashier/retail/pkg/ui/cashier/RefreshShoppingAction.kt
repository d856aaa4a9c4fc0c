/*
 * Rebuilds the shopping list from the view model's current products, passing a fresh mutable copy.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

internal class RefreshShoppingAction(private val controller: ICashController) {
    suspend fun run() {
        controller.cashViewModel().updateShopping(
            controller.cashViewModel().currentProductsForUpdate().toMutableList()
        )
    }
}
