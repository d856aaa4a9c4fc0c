/*
 * On QR payment success, it first clears the dialog's loading state and then asks the activity to
 * show the pay-success dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.QrcodePayDialog
import cn.pelvidor.lib.common.extension.loading

/**
 * 二维码支付成功后关闭加载并弹出支付成功弹窗
 *
 * @param dialog 二维码支付弹窗
 */
class QuickCashQrPaySuccessCallback(
    private val dialog: QrcodePayDialog,
    private val activity: QuickCashActivity
) : () -> Unit {
    override fun invoke() {
        dialog.loading(false)
        activity.showPaySuccessDialog()
    }
}
