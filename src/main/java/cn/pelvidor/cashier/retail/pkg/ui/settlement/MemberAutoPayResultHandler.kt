/*
 * Copies a union-pay result onto a combined pay mode, marks the activity as continuing payment,
 * then saves the prepared pay flow through the view model with a save callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.common.network.bean.CombinePayMode

internal class MemberAutoPayResultHandler(
    private val payMode: CombinePayMode,
    private val activity: SettlementHomeActivity,
    private val pre: PrePayFlowAndDiscountBean,
) : (UnionPayResult) -> Unit {
    override fun invoke(payResult: UnionPayResult) {
        // A null trace or time is stored as an empty string, while the trade number is copied
        // as-is.
        payMode.terminalTrace = payResult.terminalTrace ?: ""
        payMode.terminalTime = payResult.terminalTime ?: ""
        payMode.outTradeNo = payResult.memberOutTradeNo
        activity.isContinuePaying = true
        activity.memberPayViewModel.savePayFlowToDb(
            pre,
            SavePayFlowCallback(activity)
        )
    }
}
