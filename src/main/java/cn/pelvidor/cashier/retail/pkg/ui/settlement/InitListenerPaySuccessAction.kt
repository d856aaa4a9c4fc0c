/*
 * Passed as onPaySuccess by handleScanMemberCode; shows the payment success dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

internal class InitListenerPaySuccessAction(val activity: QuickCashActivity): () -> Unit {
    override fun invoke() {
        activity.showPaySuccessDialog()
    }

}
