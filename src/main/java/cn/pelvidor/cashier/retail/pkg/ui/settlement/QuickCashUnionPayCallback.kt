/*
 * Shows the pay-success dialog; passed to executeCashUnionPay.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

class QuickCashUnionPayCallback(private val activity: QuickCashActivity) : () -> Unit {
    override fun invoke() {
        activity.showPaySuccessDialog()
    }
}
