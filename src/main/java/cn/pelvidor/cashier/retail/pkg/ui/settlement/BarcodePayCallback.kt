/*
 * Turns a scanned code into a barcode payment for the activity's full total, marking the activity
 * as paying before the scan-pay and query request starts.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

internal class BarcodePayCallback(val activity: QuickCashActivity): (String) -> Unit {
    override fun invoke(scanCode: String) {
        activity.isPaying = true
        val pm = CombinePayMode(PayMode.BARCODE, PayMode.BARCODE.payName, activity.totalFee, pmSign = PayMode.BARCODE.pmSign)
        activity.toScanPayAndQuery(scanCode, activity.getPrePayData(pm))
    }

}
