package cn.pelvidor.cashier.retail.pkg.ui.cashier

/** Looks up newly created product by barcode after quick create. */
internal class BarcodeFetchHandler(
    private val controller: ICashController,
    private val barCode: String,
    private val onAdded: () -> Unit,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // The string argument is ignored. The lookup uses the barcode captured at construction.
        controller.cashViewModel().fetchSingleGoods(barCode, AddFetchedProductByBarcode(controller, onAdded))
    }
}
