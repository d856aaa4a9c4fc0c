/*
 * Two callbacks, one per result-query activity, that write a received outTradeNo onto the first
 * MEMBER-mode entry of payData's flowList. If payData, flowList or a MEMBER entry is missing,
 * nothing changes; a null argument overwrites the stored value.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.network.bean.PayMode

class ScanUnionPayOutTradeNoSetter(private val activity: CombinePayResultQueryActivity) :
    (String?) -> Unit {
    override fun invoke(outTradeNo: String?) {
        activity.payData?.flowList?.find {
            it.mode == PayMode.MEMBER
        }?.outTradeNo = outTradeNo
    }
}

internal class PayResultOutTradeNoSetter(
    private val activity: PayResultQueryActivity,
) : (String?) -> Unit {
    override fun invoke(outTradeNo: String?) {
        activity.payData?.flowList?.find { it.mode == PayMode.MEMBER }?.outTradeNo = outTradeNo
    }
}
