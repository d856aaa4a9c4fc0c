package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberIsOpen
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.QrcodePayDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.extension.finishCancelPay
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.drake.net.utils.scopeLife
import java.math.BigDecimal
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull

class SettlementHomeActivity :
    BaseBindingActivity<ActivitySettlementHomeBinding>(),
    IPayResultController,
    IScannerController {

    var isContinuePaying = false
    private var isMemberAutoPayInProgress = false
    var isPaying = false
    var checkoutSessionId: String = ""

    private fun showQrPayDialog() {
        if (!preparePaymentSnapshot()) return
        // Points deduction is rejected before the dialog opens, so no offline QR payment can start
        // with points applied.
        if (hasMemberPointsDeduction()) {
            toastBlack("离线码支付不支持会员积分抵扣，请选择其他支付方式")
            return
        }
        val payDialog = QrcodePayDialog.newInstance(payAfterTotalFee)
        payDialog.setQueryCallBack { terminalTime, terminalTrace, auto, merchantId ->
            if (auto) {
                logD("[结算]-发起离线码支付")
                scopeLife {
                    submitOfflineQrPay(
                        dialog = payDialog,
                        activity = this@SettlementHomeActivity,
                        terminalTime = terminalTime,
                        terminalTrace = terminalTrace,
                        merchantId = merchantId
                    )
                }
            } else {
                logD("[结算]-发起二维码支付")
                // Flags are set before the trace query so other payment entries see a payment in
                // progress.
                isContinuePaying = true
                isPaying = true
                toQueryResultByTrace(
                    getPrePayData(
                        CombinePayMode(
                            PayMode.QR,
                            payName = "离线码支付",
                            payableAmount = discountAfterTotalFee,
                            payCode = PayMode.QR.pmSign,
                            terminalTime = terminalTime,
                            terminalTrace = terminalTrace,
                            merchantId = merchantId
                        )
                    )
                )
            }
        }
        payDialog.setOnCancel {
            logD("[结算]-取消二维码支付")
            // Clears the active payment state before the page finishes.
            resetPaymentActive()
            finishCancelPay()
        }
        payDialog.show(supportFragmentManager)
    }

    private fun toScanPay() {
        if (!preparePaymentSnapshot()) return
        logD("[结算]-发起扫码支付")
        if (isN8()) {
            if (hasMemberPointsDeduction()) {
                toastBlack("碰一碰不支持会员积分抵扣，请选择其他支付方式")
                return
            }
            logD("[结算]-N8设备发起碰一下支付")
            toNfcPay(isNfcPay = false)
        } else {
            // Marks the payment active before the scanner opens. Combine pay passes the existing
            // pay details, and single pay passes null.
            isContinuePaying = true
            isPaying = true
            if (viewModel.isCombinePay.value == true) {
                toScanCode(viewModel.payDetailList.value)
            } else {
                toScanCode(null)
            }
        }
    }

    private fun goLoginMember(
        showAutoPay: Boolean = false,
        login: (() -> Unit)? = null
    ) {
        // With a member already bound, login is skipped and only the callback runs.
        if (viewModel.checkoutState?.member != null) {
            login?.invoke()
            return
        }
        checkMemberAdjusted(supportFragmentManager, viewModel.updatePriceData.value?.first == true, {
            logD("[结算]-跳转会员登录")
            viewModel.setUpdatePriceData(false, null, null)
            when {
                // Only an explicit false takes the auto-pay check. A null combine-pay state falls
                // through to the member search.
                showAutoPay && viewModel.isCombinePay.value == false -> {
                    checkMemberIsOpen(supportFragmentManager, { onMemberNotOpenAutoPay() })
                }

                else -> {
                    MemberCommonActivity.startSearch(
                        this@SettlementHomeActivity,
                        showAutoPay = showAutoPay,
                        checkoutSessionId = checkoutSessionId
                    )
                }
            }
        })
    }

    /**
     * 会员登录后自动触发一次会员支付
     */
    private fun startMemberAutoPay() {
        val member = viewModel.checkoutState?.member ?: return
        val session = CheckoutSessionManager.find(checkoutSessionId) ?: return
        // Blocks re-entry while a payment or auto-pay is running. A null isCombinePay also blocks,
        // since only an explicit false allows single member pay.
        if (
            isPaying ||
            isMemberAutoPayInProgress ||
            viewModel.isCombinePay.value != false ||
            !MemberCache.isLoginAnToPaySwitch()
        ) return
        isMemberAutoPayInProgress = true
        isPaying = true
        loading(true)
        var paymentFlowHandled = false
        scopeLife {
            // Caps the member-state fetch at 15 seconds. withTimeoutOrNull yields null on timeout,
            // which the next check treats as a failure.
            val state = withTimeoutOrNull(15000.toDuration(DurationUnit.MILLISECONDS)) {
                fetchMemberState(session)
            }
            if (state == null) {
                toastBlack("会员优惠计算超时，请重新点击会员支付")
                return@scopeLife
            }
            // The fetch suspends, so the member, the combine-pay mode or the order may have
            // changed meanwhile. Any change drops the auto-pay without a message.
            if (
                !CheckoutMemberBinding.sameMember(viewModel.checkoutState?.member, member) ||
                viewModel.isCombinePay.value != false ||
                state.orderNo != viewModel.checkoutState?.orderNo
            ) return@scopeLife
            if (!preparePaymentSnapshot()) return@scopeLife
            val snapshot = paymentSnapshotOrThrow()
            val payableAmount = snapshot.payableAmount.toBigDecimal()
            // A negative or unparsable balance counts as zero. For example, a balance of -5
            // against a payable of 10 is treated as insufficient.
            val memberBalance = member.balance.toSafeBigDecimal().max(BigDecimal.ZERO)
            // 确保会员余额足够支付
            if (memberBalance < payableAmount) {
                resetMemberAutoPay()
                paymentFlowHandled = true
                showMemberBalanceInsufficient(UnionPayResult(isBalanceInsufficient = true))
                return@scopeLife
            }
            // Runs after the balance check. With a payable and balance of 0, the balance check
            // passes (0 < 0 is false) and this toast is shown.
            if (payableAmount <= BigDecimal.ZERO) {
                // 会员不支付
                toastBlack(getString(cn.pelvidor.lib.common.R.string.common_member_balance_pay_must_bigger_than_0))
                return@scopeLife
            }
            if (!viewModel.isPromotionPayMethodSupported(viewModel.payMethodId(PayMode.MEMBER.pmSign))) {
                toastBlack(getString(cn.pelvidor.lib.common.R.string.common_settlement_current_payment_promotion_unsupported))
                return@scopeLife
            }
            val bean = CombinePayMode(
                PayMode.MEMBER,
                payName = PayMode.MEMBER.payName,
                payableAmount = snapshot.payableAmount,
                payCode = PayMode.MEMBER.pmSign
            )
            val prePayData = getPrePayData(bean)
            // Set before the call so the finally block cannot clear isPaying and the loading state
            // while the union-pay callbacks are still pending.
            paymentFlowHandled = true
            // 会员支付
            memberPayViewModel.executeMemberUnionPay(
                paymentAmount = snapshot.payableAmount,
                paymentOrderNo = snapshot.orderNo,
                paymentSnapshot = snapshot,
                onSuccess = {
                    memberUnionPayResult(it, bean, this@SettlementHomeActivity, prePayData)
                },
                onError = {
                    memberUnionPayFailed(this@SettlementHomeActivity)
                },
                onCancel = {
                    memberUnionPayCanceled(this@SettlementHomeActivity)
                },
            )
        }.finally {
            // Resets only when no branch took ownership of the flags. Timeouts, a changed member
            // or order, and the toast exits all land here. The insufficient-balance branch resets
            // itself, and the union-pay callbacks handle the state once that call is made.
            if (!paymentFlowHandled) {
                resetMemberAutoPay()
            }
        }
    }

    fun resetMemberAutoPay() {
        isMemberAutoPayInProgress = false
        isPaying = false
        resetPaymentActive()
        loading(false)
    }

    companion object {
        private const val CHECKOUT_SESSION_ID_EXTRA = "checkout_session_id"

        fun intent(context: Context, sessionId: String) = Intent(context, SettlementHomeActivity::class.java).apply {
            putExtra(CHECKOUT_SESSION_ID_EXTRA, sessionId)
        }
    }
}
