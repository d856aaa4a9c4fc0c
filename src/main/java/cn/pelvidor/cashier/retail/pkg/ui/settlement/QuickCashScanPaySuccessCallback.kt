/*
 * Shows the activity's pay-success dialog after scan payment succeeds.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

class QuickCashScanPaySuccessCallback(private val activity: QuickCashActivity) : () -> Unit {
    override fun invoke() {
        activity.showPaySuccessDialog()
    }
}
