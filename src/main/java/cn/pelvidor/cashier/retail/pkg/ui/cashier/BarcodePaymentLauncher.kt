/*
 * Starts a barcode payment for one checkout session, handing the scanned code to the payment
 * result screen. Any failed check stops the launch, and only some of them show a toast. The
 * session must still exist and still be the controller's current one. The order's pricing must
 * then freeze into a snapshot, and the promotion guard must pass. The frozen snapshot supplies the
 * amount charged, so later cart changes do not alter this request.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentMethodRepository
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentSnapshotResult
import cn.pelvidor.cashier.retail.pkg.checkout.ScannedPaymentPromotionGuard
import cn.pelvidor.cashier.retail.pkg.ui.settlement.PayResultQueryActivity
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

internal class BarcodePaymentLauncher(
    private val sessionId: String,
    private val controller: ICashController,
    private val barCode: String
) {
    suspend fun run() {
        val payModel = PaymentMethodRepository.getPayModel()
        // Stays null when no configured pay model carries the barcode sign; the promotion guard
        // receives it as is.
        val payModeId =
            payModel.firstOrNull { it.pmSign == PayMode.BARCODE.pmSign }?.id
        val session = CheckoutSessionManager.find(sessionId)
        if (session == null) {
            toastBlack("\u8ba2\u5355\u4f1a\u8bdd\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u8fdb\u5165\u6536\u94f6\u53f0")
            return
        }
        // Returns silently when the screen has moved on to another session, so a late launch
        // cannot pay for an order that is no longer shown.
        if (controller.cashViewModel().checkoutSessionId != sessionId) {
            return
        }
        val orderNo = session.state.value.orderNo
        // Freezing gives either Blocked, whose reason is shown to the cashier, or Ready, which
        // carries the snapshot.
        val freeze = CheckoutPaymentCoordinator.freeze(orderNo)
        if (freeze is PaymentSnapshotResult.Blocked) {
            toastBlack(freeze.reason)
            return
        }
        val snapshot = (freeze as PaymentSnapshotResult.Ready).snapshot
        // The guard gets the child fragment manager, so it can show a dialog before deciding;
        // false ends the launch here.
        if (!ScannedPaymentPromotionGuard.check(
                session,
                payModeId,
                controller.fragment().childFragmentManager
            )
        ) {
            return
        }
        // The whole payable amount goes on one barcode entry, so totalFee and the single pay entry
        // are equal. For example, a payable amount of 12.50 gives totalFee 12.50 and one entry of
        // 12.50.
        controller.launcher().launch(
            PayResultQueryActivity.getIntent(
                controller.fragment().requireContext(),
                CheckoutPaymentCoordinator.createRequest(
                    orderNo = orderNo,
                    totalFee = snapshot.payableAmount,
                    payList = mutableListOf(
                        CombinePayMode(
                            PayMode.BARCODE,
                            PayMode.BARCODE.payName,
                            snapshot.payableAmount,
                            pmSign = PayMode.BARCODE.pmSign
                        )
                    ),
                    pricingSnapshot = snapshot
                ),
                barCode
            )
        )
    }
}
