package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.network.bean.PayMode

internal class ScanUnionPayOutTradeNoSetter(
    private val activity: PayResultQueryActivity,
) : (String?) -> Unit {
    override fun invoke(outTradeNo: String?) {
        // Only the first MEMBER flow is updated; with no payData, flowList or member flow this
        // does nothing.
        activity.payData?.flowList?.find { it.mode == PayMode.MEMBER }?.outTradeNo = outTradeNo
    }
}
