/*
 * Forwards a scanned member code to the member-payment view model. It passes along the checkout
 * session id, whether payment is currently allowed, and the amount the current order has received.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import androidx.fragment.app.FragmentManager
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo

internal suspend fun ICashController.handleMemberScanCode(
    fragmentManager: FragmentManager,
    scanCode: String,
    otherScanCode: (code: String) -> Unit,
    onPaySuccess: () -> Unit,
    loginInMemberSuccess: (MemberInfo) -> Unit
) {
    // If no member-pay view model is available, the scan is dropped and none of the callbacks run.
    val memberPayVM = memberPayViewModel() ?: return
    // The paid amount falls back to "0" when there is no current order or it has no received
    // amount. Which callback fires is left to handleScanMemberCodeResult.
    memberPayVM.handleScanMemberCodeResult(
        sessionId = cashViewModel().checkoutSessionId,
        fragmentManager = fragmentManager,
        scanCode = scanCode,
        allowPayment = cashViewModel().awaitState().allowPayment,
        paidAmt = OrderManager.xOrder?.receiveAmt ?: "0",
        otherScanCode = otherScanCode,
        onPaySuccess = onPaySuccess,
        loginInMemberSuccess = loginInMemberSuccess
    )
}
