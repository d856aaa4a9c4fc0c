/*
 * Receives the union-pay result for one order and splits it three ways. payResult "1" writes
 * score, experience and a recomputed balance into the order's member info, then calls onSuccess.
 * Any other payResult, or a null result, shows a toast and calls onFailure.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.CoroutineScope

/** 接收 [MemberPayViewModel.doUnionPay] 回调，分流支付成功 / 失败分支。 */
internal class MemberUnionPayResultHandler(
    private val scope: CoroutineScope,
    private val model: MemberPayViewModel,
    private val orderNo: String,
    private val paidAmt: String,
    private val onSuccess: ((UnionPayResult) -> Unit)?,
    private val onFailure: (() -> Unit)?,
) : (UnionPayResult?) -> Unit {

    override fun invoke(result: UnionPayResult?) {
        logI("[UnionPay] ===== 处理会员支付结果 =====")
        if (result != null) {
            logI("[UnionPay] 支付结果: result=${result.payResult}, message=${result.message}")
            logI("[UnionPay] 会员赠送: score=${result.score}, experience=${result.experience}")
            if (result.payResult == "1") {
                logI("[UnionPay] 会员支付成功，更新订单会员信息")
                val score = result.score
                val experience = result.experience
                // Null when the session or member is gone; the null is still passed to
                // updateOrderMemberInfoFields.
                val resetBalance =
                    CheckoutSessionManager.findByOrderNo(orderNo)?.state?.value?.member
                        ?.getOrderResetBalance(paidAmt.empty2Str("0"))?.toPlainString()
                model.updateOrderMemberInfoFields(orderNo, score, experience, resetBalance)
                onSuccess?.invoke(result)
            } else {
                logI("[UnionPay] 会员支付失败: ${result.message}")
                // A null message falls back to a generic failure text.
                toastBlack(result.message ?: "支付失败")
                onFailure?.invoke()
            }
        } else {
            logI("[UnionPay] 会员支付结果为空")
            toastBlack("支付失败，未知错误")
            onFailure?.invoke()
        }
        // Logged after every branch, including both failure paths.
        logI("[UnionPay] ===== 会员支付结果处理结束 =====")
    }
}
