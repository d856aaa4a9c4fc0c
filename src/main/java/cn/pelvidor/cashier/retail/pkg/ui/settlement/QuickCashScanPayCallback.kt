/*
 * Callback that takes a string argument but ignores it. It starts barcode payment with query using
 * the barcode held in params.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.ScanPayParams
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

class QuickCashScanPayCallback(
    private val activity: QuickCashActivity,
    private val params: ScanPayParams
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Both paying flags are set before toScanPayAndQuery starts.
        activity.isContinuePaying = true
        activity.isPaying = true
        // The pre-pay data puts the full total into a single BARCODE mode that has a fixed display
        // name.
        activity.toScanPayAndQuery(
            params.barcode,
            activity.getPrePayData(
                CombinePayMode(
                    PayMode.BARCODE,
                    "扫码支付",
                    activity.totalFee,
                    pmSign = PayMode.BARCODE.pmSign
                )
            )
        )
    }
}
