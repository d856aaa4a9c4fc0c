package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.abcp.BPaaS
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

internal class NfcPayBarcodeHandler(
    private val activity: QuickCashActivity,
    private val bPaas: BPaaS,
) : (String) -> Unit {

    /**
     * The string argument is ignored; the auth code comes from bPaas.barcode. Both paying flags
     * are set before the scan-pay request starts.
     */
    override fun invoke(it: String) {
        activity.isContinuePaying = true
        activity.isPaying = true
        activity.toScanPayAndQuery(
            authCode = bPaas.barcode,
            prePayData = activity.getPrePayData(
                CombinePayMode(
                    payMode = PayMode.BARCODE,
                    desc = if (bPaas.isNfcPay()) "碰一下支付" else "扫码支付",
                    combineFee = activity.totalFee,
                    pmSign = PayMode.BARCODE.pmSign,
                )
            )
        )
    }
}
