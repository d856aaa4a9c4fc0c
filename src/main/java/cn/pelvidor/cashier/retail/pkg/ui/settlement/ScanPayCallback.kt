/*
 * Handles a scan-pay result by setting both paying flags on the activity and then starting the
 * barcode payment and its query.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.ScanPayParams
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

internal class ScanPayCallback(
    private val activity: SettlementHomeActivity,
    private val params: ScanPayParams,
) : (String) -> Unit {

    // 处理扫码支付返回，先标记支付状态再交给结算页进入预下单。
    override fun invoke(it: String) {
        activity.isContinuePaying = true
        activity.isPaying = true
        // The received string is not used here. The barcode comes from params, and the prepay data
        // is built from a BARCODE CombinePayMode for the total after discounts.
        activity.toScanPayAndQuery(
            params.barcode, activity.getPrePayData(
                CombinePayMode(
                    PayMode.BARCODE,
                    PayMode.BARCODE.payName,
                    activity.getDiscountAfterTotalFee(),
                    pmSign = PayMode.BARCODE.pmSign
                )
            )
        )
    }
}
