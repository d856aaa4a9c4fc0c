/*
 * Starts a scan pay with the activity's barcode and total fee; either being null throws
 * NullPointerException.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

internal class ScanUnionPayAction(
    private val activity: PayResultQueryActivity,
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        val barcode = activity.barcode!!
        viewModel.scanPay(barcode, activity.payData?.totalFee!!)
    }
}
