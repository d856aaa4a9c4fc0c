/*
 * Records an offline QR payment for QuickCashActivity. commit first shows loading on the QR
 * dialog, then writes a QR pay flow for the full totalFee that carries the terminal time, trace
 * and out-trade number. In the completion callback it hides loading and shows the success dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.QrcodePayDialog
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

internal class QrPayCommitTask(
    private val dialog: QrcodePayDialog,
    private val activity: QuickCashActivity,
    private val terminalTime: String,
    private val terminalTrace: String,
    private val outTradeNo: String
) {
    suspend fun commit() {
        dialog.loading(true)
        PaymentCommitService.insertPayFlowAndDiscount(
            activity.getPrePayData(
                CombinePayMode(
                    mode = PayMode.QR,
                    name = "离线码支付",
                    amount = activity.totalFee,
                    pmSign = PayMode.QR.pmSign,
                    terminalTime = terminalTime,
                    terminalTrace = terminalTrace,
                    outTradeNo = outTradeNo
                )
            ),
            "0"
        ) {
            // Loading is cleared only here, so it stays shown until the pay flow write calls back.
            dialog.loading(false)
            activity.showPaySuccessDialog()
        }
    }
}
