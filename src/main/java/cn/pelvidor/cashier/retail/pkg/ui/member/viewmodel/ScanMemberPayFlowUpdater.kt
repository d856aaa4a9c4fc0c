/*
 * Copies scan pay result fields into the member entry of a prepared pay flow, then saves the flow
 * and reports success.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.common.network.bean.PayMode

/**
 * 会员扫码支付 - PrePayFlow 流转更新器
 */
internal class ScanMemberPayFlowUpdater(
    private val pre: PrePayFlowAndDiscountBean,
    private val viewModel: MemberPayViewModel,
    private val onPaySuccess: (() -> Unit)?
) : (UnionPayResult?) -> Unit {
    override fun invoke(result: UnionPayResult?) {
        // Only the first MEMBER entry changes; if the list is null or has no match, nothing is
        // set, yet the flow is still saved.
        pre.flowList?.find { it.mode == PayMode.MEMBER }?.apply {
            terminalTrace = result?.terminalTrace ?: ""
            terminalTime = result?.terminalTime ?: ""
            outTradeNo = result?.memberOutTradeNo
        }
        viewModel.savePayFlowToDb(pre) { onPaySuccess?.invoke() }
    }
}
