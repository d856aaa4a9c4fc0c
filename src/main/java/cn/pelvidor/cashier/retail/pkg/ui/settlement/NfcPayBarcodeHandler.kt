/*
 * Two barcode-pay callbacks, one for QuickCashActivity and one for SettlementHomeActivity, each
 * marking its activity as paying and then starting a scan-pay-and-query with a BARCODE pay entry.
 * The code sent comes from bPaas.barcode, and the entry's display name depends on
 * bPaas.isNfcPay().
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.abcp.BPaaS
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

internal class NfcPayBarcodeHandler(
    private val activity: QuickCashActivity,
    private val bPaas: BPaaS,
) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.isContinuePaying = true
        activity.isPaying = true
        // Charges the full totalFee, unlike the settlement handler below, which charges the total
        // after discounts.
        activity.toScanPayAndQuery(
            barCode = bPaas.barcode,
            payData = activity.getPrePayData(
                CombinePayMode(
                    mode = PayMode.BARCODE,
                    name = if (bPaas.isNfcPay()) "碰一下支付" else "扫码支付",
                    amount = activity.totalFee,
                    pmSign = PayMode.BARCODE.pmSign,
                )
            )
        )
    }
}

internal class SettlementNfcPayBarcodeHandler(
    private val activity: SettlementHomeActivity,
    private val bPaas: BPaaS,
) : (String) -> Unit {
    override fun invoke(authCode: String) {
        activity.isContinuePaying = true
        activity.isPaying = true
        val payType = bPaas.barcode
        val name = PayMode.BARCODE
        val payModePayTag = if (bPaas.isNfcPay()) "碰一下支付" else "扫码支付"
        val pmSign = PayMode.BARCODE.pmSign
        // The amount is the discounted total, read once before the pay entry is built.
        val discountAfterTotalFee = activity.getDiscountAfterTotalFee()
        activity.toScanPayAndQuery(
            payType,
            activity.getPrePayData(
                CombinePayMode(
                    name,
                    payModePayTag,
                    discountAfterTotalFee,
                    pmSign = pmSign
                )
            )
        )
    }
}
