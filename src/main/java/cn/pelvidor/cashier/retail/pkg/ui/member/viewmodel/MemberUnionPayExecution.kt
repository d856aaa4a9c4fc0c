/*
 * Checks a member union-pay request against a checkout pricing snapshot and, only if it passes,
 * starts payment through model.doUnionPay. The snapshot is either the caller's, which must match
 * orderNo and is persisted, or one prepared for orderNo. The requested amount is compared with the
 * snapshot's payable amount, and the order's session must still hold a member. Rejections toast
 * and call onFailure, while payment results go to MemberUnionPayResultHandler with this coroutine
 * scope.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * 银联会员支付：校验支付快照与金额后发起银联支付。
 */
internal suspend fun CoroutineScope.executeMemberUnionPay(
    pricingSnapshot: CheckoutPaymentSnapshot?,
    orderNo: String,
    model: MemberPayViewModel,
    onFailure: (() -> Unit)?,
    paidAmt: String,
    payModes: List<CombinePayMode>?,
    terminalTime: String,
    terminalTrace: String,
    onOtherPay: (() -> Unit)?,
    onSuccess: ((UnionPayResult) -> Unit)?,
) {
    // A snapshot/order mismatch or a coordinator exception calls onFailure first, then rethrows so
    // the calling coroutine still fails.
    val snapshot = try {
        pricingSnapshot?.let {
            require(it.orderNo == orderNo) { "会员支付快照与订单不一致" }
            CheckoutPaymentCoordinator.persist(it)
            it
        } ?: CheckoutPaymentCoordinator.prepareMemberPayment(orderNo, model.isCancelAdjustPrice)
    } catch (error: Exception) {
        onFailure?.invoke()
        throw error
    }

    // 校验金额变化时只阻断当前动作，不会清空订单。
    val paidAmount = paidAmt.empty2Str("0").toSafeBigDecimal()
    val snapshotPayable = BigDecimal(snapshot.payableAmount)
    // Valid means 0 <= paid <= payable; with payable 100.00, paid 30 passes, while 120 or -1 fail.
    val amountIsValid = paidAmount.signum() >= 0 && paidAmount <= snapshotPayable
    // 非组合支付时金额必须严格等于本次应付。
    val historicalCardAmount = payModes.isNullOrEmpty() && paidAmount.compareTo(snapshotPayable) == 0
    // With payModes, any valid partial amount passes; without, compareTo ignores scale, so "100"
    // matches 100.00 but "80" fails, and an empty paidAmt ("0") passes only when payable is zero.
    val paidAmountMatchesSnapshot = amountIsValid && (!payModes.isNullOrEmpty() || historicalCardAmount)
    if (paidAmountMatchesSnapshot) {
        // A missing session is treated the same as a session without a member.
        val currentSession = CheckoutSessionManager.findByOrderNo(orderNo)
        // 会话中已无会员时拒绝支付。
        if (currentSession?.state?.value?.member == null) {
            logI("[UnionPay] 会员支付会话已失效，拒绝支付 orderNo=$orderNo")
            toastBlack("订单会员已退出，请重新登录")
            onFailure?.invoke()
            return
        }
        // The amount goes out as the original string (empty becomes "0"), not the parsed
        // BigDecimal.
        model.doUnionPay(
            orderNo,
            paidAmt.empty2Str("0"),
            PayMode.MEMBER.pmSign,
            terminalTime,
            terminalTrace,
            authCode = null,
            payModes = payModes,
            unionPayCallback = MemberUnionPayResultHandler(
                scope = this,
                model = model,
                orderNo = orderNo,
                paidAmt = paidAmt,
                onSuccess = onSuccess,
                onFailure = onFailure,
            ),
            otherPayCallback = onOtherPay,
        )
    } else {
        // The current session is read only for logging, so snapshot and current payable, revisions
        // and pricing status can be compared.
        val sessionValue = CheckoutSessionManager.findByOrderNo(orderNo)?.state?.value
        logI(
            "[UnionPay] 客户端金额校验未通过: orderNo=$orderNo, requested=$paidAmount, " +
                "snapshotPayable=$snapshotPayable, currentPayable=${sessionValue?.orderDraft?.payableAmount}, " +
                "points=${sessionValue?.pointsDeduction}, snapshotRevision=${snapshot.revision}, " +
                "currentRevision=${sessionValue?.revision}, snapshotPricingRevision=${snapshot.pricingRevision}, " +
                "currentPricingRevision=${sessionValue?.pricingRevision}, status=${sessionValue?.pricingStatus}, " +
                "isCombinePay=${!payModes.isNullOrEmpty()}",
        )
        toastBlack("订单金额已变化，请重新确认支付金额")
        onFailure?.invoke()
    }
}
