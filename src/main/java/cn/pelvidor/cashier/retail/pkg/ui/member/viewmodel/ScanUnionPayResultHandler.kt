/*
 * Adapts the union-pay callback for scan payments: it takes orderNo from payBean and forwards the
 * result, possibly null, with amount, terminal data and both callbacks to
 * model.handleScanPayResult.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.network.bean.PayResult

/** 扫码银联支付回调：交给 [MemberPayViewModel.handleScanPayResult] 处理。 */
internal class ScanUnionPayResultHandler(
    private val payBean: PrePayFlowAndDiscountBean?,
    private val model: MemberPayViewModel,
    private val paidAmt: String,
    private val terminalTrace: String?,
    private val terminalTime: String,
    private val onFinish: (PayResult) -> Unit,
    private val onMemberTradeNo: (String?) -> Unit,
) : (UnionPayResult?) -> Unit {

    override fun invoke(result: UnionPayResult?) {
        logI("[UnionPay] 扫码支付回调结果: payResult=${result?.payResult}, message=${result?.message}")
        // A null payBean or orderNo throws here, so handleScanPayResult and onFinish are never
        // reached.
        val orderNo = payBean?.orderNo
            ?: throw IllegalArgumentException("Required value was null.")
        // A null terminalTrace is passed as an empty string.
        model.handleScanPayResult(
            result,
            orderNo,
            paidAmt,
            terminalTrace.orEmpty(),
            terminalTime,
            onFinish,
            onMemberTradeNo,
        )
    }
}
