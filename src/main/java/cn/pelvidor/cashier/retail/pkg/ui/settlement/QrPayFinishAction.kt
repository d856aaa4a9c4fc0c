/*
 * Callback used after a QR payment commit: it first stops the QR dialog's loading indicator, then
 * finishes the pay result on the activity.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.QrcodePayDialog
import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.loading

internal class QrPayFinishAction(
    private val dialog: QrcodePayDialog,
    private val activity: SettlementHomeActivity,
) : () -> Unit {

    override fun invoke() {
        dialog.loading(false)
        activity.finishPayResult()
    }
}
