package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack

internal suspend fun QuickCashActivity.handleScanMemberCode(scanCode: String) {
    // An empty input or an amount of 0 or less stops here with a toast.
    if (binding.etInput.text?.isNotEmpty() != true || binding.etInput.text.toString().toDouble() <= 0.0) {
        toastBlack("请先输入金额")
        return
    }
    // Order items are refreshed before totalFee is read below.
    updateOrderItem()
    // extraDiscount is null unless a points deduction item exists.
    memberPayViewModel.handleScanMemberCodeResult(
        sessionId = checkoutSessionId,
        fm = supportFragmentManager,
        scanCode = scanCode,
        canUseScoreDeduction = true,
        totalFee = totalFee,
        barcodePayCallback = BarcodePayCallback(this),
        extraDiscount = createPointsDeductionDiscountItem()?.let { mutableListOf(it) },
        remark = binding.tvRemark.textStr(),
        memberInfoUpdateCallback = MemberInfoUpdateCallback(this),
        handlerPublicMemberPaySuccessCustomized = InitListenerPaySuccessAction(this),
        )
}
