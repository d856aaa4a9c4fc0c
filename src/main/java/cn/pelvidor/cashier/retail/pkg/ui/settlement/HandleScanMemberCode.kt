/*
 * Sends a scanned member code to the member payment view model once a positive amount has been
 * entered. It also passes callbacks that fall back to barcode payment, refresh the member panel
 * and show the success dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack

internal suspend fun QuickCashActivity.handleScanMemberCode(scanCode: String) {
    // Rejects empty input and amounts of zero or below, such as "0.00", with a toast.
    if (binding.etInput.text?.isNotEmpty() != true || binding.etInput.text.toString().toDouble() <= 0.0) {
        toastBlack("请先输入金额")
        return
    }
    updateOrderItem()
    memberPayViewModel.handleScanMemberCodeResult(
        sessionId = checkoutSessionId,
        fragmentManager = supportFragmentManager,
        scanCode = scanCode,
        allowPayment = true,
        paidAmt = totalFee,
        otherScanCode = BarcodePayCallback(this),
        discountList = createPointsDeductionDiscountItem()?.let { mutableListOf(it) },
        remark = binding.tvRemark.textStr(),
        loginInMemberSuccess = MemberInfoUpdateCallback(this),
        onPaySuccess = InitListenerPaySuccessAction(this),
        )
}
