/*
 * Callback that starts a scan payment for the given amount with the activity's barcode, which must
 * be non-null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

class ScanUnionPayQuery(private val activity: CombinePayResultQueryActivity, private val amount: String) : () -> Unit {
    override fun invoke() {
        activity.viewModel.scanPay(activity.barcode!!, amount)
    }
}
