/*
 * Routes a scanned code either to goods lookup or to scan payment, depending on whether
 * BarcodeTypeValidator classifies it as a payment code.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.BarcodeTypeValidator

internal suspend fun ICashController.handleScanCode(scanCode: String) {
    val isPayCode = BarcodeTypeValidator.isPaymentCode(scanCode)
    // 扫商品
    if (!isPayCode) {
        cashViewModel().fetchSingleGoods(scanCode) {
            if (it == null) {
                // An unknown code goes to quick product creation. Both branches finish through
                // onScanAddGoods.
                quickCreateProduct(scanCode, this::onScanAddGoods)
            } else addShoppingGoods(it, this::onScanAddGoods)
        }
    } else {
        val cashState = cashViewModel().awaitState()
        // Payment codes are refused with a toast until the cash state allows payment.
        if (cashState.allowPayment) toScanPay(scanCode)
        else "请先扫码添加商品".toastBlack()
    }
}
