/*
 * Runs the payment that follows a member-code login as one suspend call. It takes a pricing
 * snapshot, checks the promotion guard and the amount, and persists the snapshot only when both
 * pass. With combined pay modes it sends the member share to executeMemberUnionPay; otherwise it
 * pays the full amount through unionPay with one member entry.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import androidx.fragment.app.FragmentManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentMethodRepository
import cn.pelvidor.cashier.retail.pkg.checkout.ScannedPaymentPromotionGuard
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.terminalTime
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import java.math.BigDecimal

/**
 * 会员码登录成功后立即发起支付的串联逻辑
 */
internal class ScanMemberPayAction(
    private val orderNo: String,
    private val session: CheckoutSession,
    private val fragmentManager: FragmentManager,
    private val paidAmt: String,
    private val payModes: List<CombinePayMode>?,
    private val memberBinding: CheckoutMemberBinding,
    private val discountList: List<DiscountBean>,
    private val remark: String,
    private val viewModel: MemberPayViewModel,
    private val sessionId: String,
    private val onPaySuccess: () -> Unit
) {
    suspend operator fun invoke() {
        // Null when no configured pay model carries the member sign; the guard receives it either
        // way.
        val memberPayModeId = PaymentMethodRepository.getPayModel().firstOrNull { m ->
            m.pmSign == PayMode.MEMBER.pmSign
        }?.id
        // Fetched before any check; if a check fails, it is dropped without being persisted.
        val checkoutSnapshot = CheckoutPaymentCoordinator.prepareMemberPayment(orderNo)
        if (!ScannedPaymentPromotionGuard.check(session, memberPayModeId, fragmentManager)) {
            return
        }
        // compareTo ignores scale, so "10.0" and "10.00" match, while 10.00 against 9.99 stops the
        // flow with a toast and no payment.
        if (BigDecimal(checkoutSnapshot.payableAmount).compareTo(paidAmt.toSafeBigDecimal()) != 0) {
            toastBlack("订单金额已变化，请重新支付")
            return
        }
        // Persisted only after both checks pass, so a rejected scan saves no snapshot from this
        // call.
        CheckoutPaymentCoordinator.persist(checkoutSnapshot)
        val isCombinePay = !payModes.isNullOrEmpty()
        logI("[MemberPay] ====== 盲扫会员码支付流程开始-${if (isCombinePay) "组合支付" else "会员单一支付"} ======")
        if (isCombinePay) {
            // Only the first member-signed entry is used; its amount, not paidAmt, becomes the
            // paidAmt of executeMemberUnionPay, e.g. 100 split as member 30 plus cash 70 sends
            // "30".
            val unionPayMode = payModes?.firstOrNull { it.pmSign == PayMode.MEMBER.pmSign }
            val unionAmount = unionPayMode?.amount.empty2Str("0")
            // One request object is shared by the success updater and the failure saver, so both
            // work on the same data.
            val bean = CheckoutPaymentCoordinator.createRequest(orderNo, paidAmt, payModes, discountList, remark, checkoutSnapshot)
            viewModel.executeMemberUnionPay(
                paidAmt = unionAmount,
                paymentOrderNo = orderNo,
                pricingSnapshot = checkoutSnapshot,
                payModes = payModes,
                onSuccess = ScanMemberPayFlowUpdater(bean, viewModel, onPaySuccess),
                onFailure = ScanMemberPaySaver(viewModel, bean, onPaySuccess)
            )
        } else {
            logI("[MemberPay] 订单信息：paidAmt = $paidAmt，orderNo = $orderNo")
            val shopCode = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
            val terminalTime = terminalTime()
            // With no bound member, the call ends here, after the snapshot was persisted and
            // before any loading is shown.
            val memberInfo = memberBinding.member ?: return
            viewModel.showLoading()
            viewModel.unionPay(
                memberNo = memberInfo.memberNo,
                memberCardNo = memberInfo.memberCardNo,
                orderNo = orderNo,
                paidAmt = paidAmt,
                terminalTime = terminalTime,
                terminalTrace = shopCode,
                basePayListInfoList = viewModel.buildBasePayListInfoList(
                    memberInfo,
                    PayMode.MEMBER.pmSign,
                    paidAmt.empty2Str("0")
                ),
                isNeedQuery = false,
                callback = ScanMemberPayResultHandler(
                    viewModel,
                    orderNo,
                    paidAmt,
                    discountList,
                    remark,
                    checkoutSnapshot,
                    sessionId,
                    onPaySuccess
                )
            )
        }
    }
}
