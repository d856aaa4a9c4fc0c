/*
 * Commits an offline QR payment. It shows loading on the QR dialog and records one QR pay mode for
 * the post-discount total through PaymentCommitService. It then clears isPaying.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.QrcodePayDialog
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

suspend fun SettlementHomeActivity.qrPayCommitFlow(
    dialog: QrcodePayDialog,
    terminalTime: String,
    terminalTrace: String,
    outTradeNo: String?
) {
    dialog.loading(true)
    PaymentCommitService.insertPayFlowAndDiscount(
        bean = getPrePayData(
            CombinePayMode(
                mode = PayMode.QR,
                name = "离线码支付",
                amount = getDiscountAfterTotalFee(),
                pmSign = PayMode.QR.pmSign,
                terminalTime = terminalTime,
                terminalTrace = terminalTrace,
                outTradeNo = outTradeNo
            )
        ),
        payStatus = "0",
        callback = QrPayFinishAction(dialog, this)
    )
    // Cleared once the commit call returns, not inside the callback.
    isPaying = false
}
