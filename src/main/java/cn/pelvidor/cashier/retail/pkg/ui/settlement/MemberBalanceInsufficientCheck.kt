/*
 * Runs when the member-balance-insufficient notice is confirmed. It closes the dialog and
 * continues only if the session still matches the order and member captured when this object was
 * built. If there is a promotion, it opens member recharge. Otherwise it builds a payment
 * snapshot, takes off what the member balance can pay, and then either shows the
 * insufficient-balance notice again or continues as a combined payment.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.utils.toSafeBigDecimal

import java.math.BigDecimal

internal class MemberBalanceInsufficientCheck(
    private val session: CheckoutSession,
    private val orderNo: String?,
    private val member: MemberInfo?,
    private val hasPromotion: Boolean,
    private val activity: SettlementHomeActivity,
    private val resetAmt: BigDecimal,
    private val params: UnionPayResult,
) {
    // 检查会员余额不足规则，并跳转充值或结算。
    fun check(dialog: NoticeDialog) {
        dialog.dismiss()
        // The live state is read again, so a changed order, a different member or a pending
        // ended-promotion notice while the dialog was open ends the check with no further effect.
        val currentState = session.state.value
        if (currentState.orderNo != orderNo || !CheckoutMemberBinding.sameMember(
                currentState.member,
                member,
            ) || currentState.endedPromotionNotice != null
        ) {
            return
        }

        if (hasPromotion) {
            MemberCommonActivity.startRecharge(
                activity,
                currentState.member?.memberNo ?: "",
            )
        } else {
            // 先准备支付快照，再计算余额支付后的剩余金额。
            if (!activity.preparePaymentSnapshot()) {
                // Without a snapshot there is no payable amount, so the check stops here.
                return
            }
            val payableAmount = activity.paymentSnapshotOrThrow().payableAmount.toSafeBigDecimal()
            val paidBalance = activity.memberBalancePayAmount(currentState.member, payableAmount)
            val remainingAmount = payableAmount.subtract(paidBalance)
            val hasNonMemberActivity = currentState.hitActivities.any {
                it.activityType != "10"
            }
            // compareTo ignores scale, so 5.0 equals 5.00. For example, payable 30 with 25 paid
            // from the balance leaves 5. That remainder must equal resetAmt, and no activity other
            // than type "10" may be hit, for the combined path to run.
            if (hasNonMemberActivity || remainingAmount.compareTo(resetAmt) != 0) {
                activity.showMemberBalanceInsufficient(params)
            } else {
                activity.handlerMemberPayResult(
                    params.copy(
                        isCombinePay = true,
                        combinePayResetAmt = remainingAmount.toPlainString(),
                        isMemberBalanceInsufficient = false,
                    )
                )
            }
        }
    }
}
