/*
 * Callback that shows the activity's payment success dialog when invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

internal class HandlerMemberPaySuccessAction(val activity: QuickCashActivity): () -> Unit {
    override fun invoke() {
        activity.showPaySuccessDialog()
    }

}
