/*
 * Handles a member payment result by writing its terminal trace, time and out-trade number onto
 * the MEMBER entry of the prepared flow. It then saves the flow, with AutoPayFinishAction as the
 * completion callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.common.network.bean.PayMode

internal class MemberPayResultHandler(
    private val bean: PrePayFlowAndDiscountBean?,
    private val activity: SettlementHomeActivity
) : (UnionPayResult) -> Unit {
    override fun invoke(params: UnionPayResult) {

        // A null bean makes this a no-op, with nothing saved.
        bean?.let { together ->

            //更新会员支付相关字段
            together.flowList?.firstOrNull { it.mode == PayMode.MEMBER }?.let {
                // Only the first MEMBER entry is changed. A null trace or time becomes an empty
                // string, and the out-trade number is copied as it is.
                it.terminalTrace = params.terminalTrace ?: ""
                it.terminalTime = params.terminalTime ?: ""
                it.outTradeNo = params.memberOutTradeNo

            }

            //入库并返回
            activity.memberPayViewModel.savePayFlowToDb(together, AutoPayFinishAction(activity))

        }
    }
}
