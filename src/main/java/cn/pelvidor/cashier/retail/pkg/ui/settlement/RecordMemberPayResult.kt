/*
 * Records a finished member payment. It builds a MEMBER pay-mode entry for the balance amount,
 * adds it to the view model's pay details, and saves a pre-pay payload derived from it. When the
 * save completes, the activity logs and finishes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

internal suspend fun SettlementHomeActivity.recordMemberPayResult(
        params: UnionPayResult,
        memberBalancePayAmt: String
    ) {

        // A null terminal time or trace is stored as an empty string, so these fields are never
        // null.
        val memberPayMode = CombinePayMode(
            PayMode.MEMBER, PayMode.MEMBER.payName, memberBalancePayAmt,
            pmSign = PayMode.MEMBER.pmSign,
            terminalTime = params.terminalTime ?: "",
            terminalTrace = params.terminalTrace ?: "",
            outTradeNo = params.memberOutTradeNo
        )

        //加入到详细支付方式的列表中
        viewModel.addPayDetail(memberPayMode)

        logD("开始入库")

        // The save payload comes from getPrePayData with the new member entry, and finishing waits
        // for the save's completion callback.
        memberPayViewModel.savePayFlowToDb(
            getPrePayData(memberPayMode),
            LogAndFinishPayResultAction(this)
        )
}
