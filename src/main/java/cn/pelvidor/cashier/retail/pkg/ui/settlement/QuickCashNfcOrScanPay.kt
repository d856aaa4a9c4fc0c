/*
 * Refreshes the order and then starts contactless payment. On an N8 device it opens NFC payment;
 * on other devices it launches the scanner with null input.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.devices.isN8

class QuickCashNfcOrScanPay(private val activity: QuickCashActivity) {
    suspend operator fun invoke() {
        // 1.更新订单数据
        activity.updateOrderItem()
        if (isN8()) {
            // 2.拉起NFC进行扫描
            activity.toNfcPay()
        } else {
            // 2.拉起扫码器进行扫码
            logD("[快速收银]-发起扫码支付")
            activity.scanLauncher.launch(null)
        }
    }
}
