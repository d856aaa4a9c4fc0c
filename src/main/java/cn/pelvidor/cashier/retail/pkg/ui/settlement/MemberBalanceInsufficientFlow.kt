/*
 * Handles a member payment whose balance falls short. It waits up to 15 seconds for the checkout
 * session's state and checks that the state still matches the current order and member. It then
 * works out the remaining amount and shows a dialog offering either a top-up or combined payment.
 * Confirming passes the session, order, member, shortfall and payment parameters to
 * MemberBalanceInsufficientCheck.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.toSafeBigDecimal

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.withTimeoutOrNull

suspend fun SettlementHomeActivity.memberBalanceInsufficientFlow(
    currentOrderNo: String?,
    member: MemberInfo,
    session: CheckoutSession,
    payParams: UnionPayResult
) {
    // A timeout yields null rather than throwing, so the flow ends with a toast instead of an
    // exception.
    val checkoutState = withTimeoutOrNull(15000.toDuration(DurationUnit.MILLISECONDS)) {
        session.awaitCheckoutState()
    }
    if (checkoutState == null) {
        toastBlack("会员优惠计算超时，请重新点击会员支付")
        return
    }
    // State for another order or member, or state carrying an ended-promotion notice, ends the
    // flow without any message.
    if (checkoutState.orderNo != currentOrderNo ||
        !CheckoutMemberBinding.sameMember(checkoutState.member, member) ||
        checkoutState.endedPromotionNotice != null
    ) {
        return
    }
    // A non-empty result switches the dialog to the top-up wording and is passed on as a flag.
    val existingMonkTx = checkoutState.hitActivities.filter { it.activityType != "10" }

    if (!preparePaymentSnapshot()) return
    val payableAmount = paymentSnapshotOrThrow().payableAmount.toSafeBigDecimal()
    val usedAmount = memberBalancePayAmount(checkoutState.member, payableAmount)

    // Example: a payable amount of 100.00 with a usable balance of 80.00 gives a shortfall of
    // 20.00, which the dialog shows.
    val reAmount = payableAmount.subtract(usedAmount)

    // A zero or negative shortfall means the balance now covers the order, so the user is asked to
    // start member payment again.
    if (reAmount.signum() <= 0) {
        toastBlack("订单金额已变化，请重新进入会员支付")
        return
    }

    val richNoticeText = SpanUtils()
        .append("当前会员余额 ")
        .setForegroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_666666))
        .append(checkoutState.member?.balance.toBigDecimalWithScale().toPlainString().addRmbLabel())
        .setForegroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
        .append("，支付当前订单还差 ")
        .setForegroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_666666))
        .append(reAmount.toBigDecimalWithScale().toPlainString().addRmbLabel())
        .setForegroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_f33b04))
        .append(if (existingMonkTx.isNotEmpty()) "，是否充值？" else "，是否使用【组合支付】？")
        .setForegroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_666666))
        .create()

    val confirmBtnText = if (existingMonkTx.isNotEmpty()) "立即充值" else "使用组合支付"

    NoticeDialog(
        "会员余额不足",
        richNoticeText,
        confirmBtnText to {
            // Here this is the lambda's receiver, the same object on which the cancel action calls
            // dismiss.
            MemberBalanceInsufficientCheck(session, currentOrderNo, member, existingMonkTx.isNotEmpty(), this@memberBalanceInsufficientFlow, reAmount, payParams).check(this)
        },
        "取消" to { dismiss() }
    ).show(supportFragmentManager)
}
