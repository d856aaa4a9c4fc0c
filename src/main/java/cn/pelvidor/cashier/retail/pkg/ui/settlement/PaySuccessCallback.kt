/*
 * Shows the QuickCashActivity pay success dialog each time it is invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

internal class PaySuccessCallback(private val activity: QuickCashActivity) : () -> Unit {
    override fun invoke() {
        activity.showPaySuccessDialog()
    }
}
