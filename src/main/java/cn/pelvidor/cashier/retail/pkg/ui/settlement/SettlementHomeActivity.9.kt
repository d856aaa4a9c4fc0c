package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshotFactory
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentSnapshotResult
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.net.utils.scopeLife
import java.math.BigDecimal

class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(),
    IPayResultController, IScannerController {

    // 唯一标识页面是否执行了结账操作
    private var isPaying = false
    // 结账后是否继续操作
    private var isContinuePaying = false
    // 待提交支付所使用的结账快照
    private var pendingPaymentSnapshot: CheckoutPaymentSnapshot? = null

    /**
     * 返回支付流程请求数据
     * @param singlePayBean 单一支付请求参数
     * @return 支付流程及优惠信息
     */
    fun getPrePayData(singlePayBean: CombinePayMode? = null): PrePayFlowAndDiscountBean {
        singlePayBean?.let {  logD("singlePayBean: ${it.toGsonString()}") }
        val checkoutState = paymentSnapshotOrThrow()
        // 单一支付时直接以当前可支付金额作为支付金额，组合支付则保持用户在分支明细中的输入金额。
        singlePayBean?.amount = checkoutState.payableAmount
        return CheckoutPaymentCoordinator.createRequest(
            orderNo = OrderManager.xOrder?.orderNo ?: "",
            amount = checkoutState.payableAmount,
            payDetailList = singlePayBean?.let { mutableListOf(it) } ?: viewModel.payDetailList.value,
            discounts = viewModel.currentDiscounts(),
            remark = binding.tvRemark.textStr(),
            snapshot = checkoutState
        )
    }

    // 发起支付前先生成结账快照，无法生成时提示原因。
    fun preparePaymentSnapshot(): Boolean {
        // On Blocked the held snapshot is cleared and false is returned, so the caller must not
        // start payment.
        return when (val result = viewModel.createPaymentSnapshot()) {
            is PaymentSnapshotResult.Ready -> {
                pendingPaymentSnapshot = result.snapshot
                true
            }
            is PaymentSnapshotResult.Blocked -> {
                pendingPaymentSnapshot = null
                toastBlack(result.reason)
                false
            }
        }
    }

    // 沿用仍与当前结账状态一致的快照，否则重新生成；无法生成时抛出异常。
    fun paymentSnapshotOrThrow(): CheckoutPaymentSnapshot {
        val currentState = viewModel.checkoutState
        // A held snapshot is reused only while isCurrent confirms it against the live checkout
        // state. If checkoutState is null, the snapshot is always dropped and rebuilt.
        val retained = pendingPaymentSnapshot
            ?.takeIf { snapshot -> currentState?.let { CheckoutPaymentSnapshotFactory.isCurrent(snapshot, it) } == true }
        if (retained != null) return retained
        // Cleared before rebuilding so that a Blocked result never leaves an outdated snapshot
        // behind for a later call.
        pendingPaymentSnapshot = null
        return when (val result = viewModel.createPaymentSnapshot()) {
            is PaymentSnapshotResult.Ready -> {
                pendingPaymentSnapshot = result.snapshot
                result.snapshot
            }
            is PaymentSnapshotResult.Blocked -> error(result.reason)
        }
    }

    /**
     * 组合支付处理
     * @param pre 支付流程及优惠信息
     */
    private fun combinePay(pre: PrePayFlowAndDiscountBean) {
        logD("[结算]-发起组合支付")
        val ifScanPay =
            pre.flowList?.find { it.pmSign == PayMode.BARCODE.pmSign } != null // 包含扫码支付
        val ifMemberPay =
            pre.flowList?.find { it.pmSign == PayMode.MEMBER.pmSign } != null // 包含会员余额支付
        // When both are present, scan pay takes precedence and member pay is not started here.
        if (ifScanPay) {
            logD("[结算]-组合支付包含扫码支付")
            toScanPay()
        } else if (ifMemberPay) {
            logD("[结算]-组合支付包含会员支付")
            // The member branch only proceeds when the member flow carries an amount.
            pre.flowList?.find { it.pmSign == PayMode.MEMBER.pmSign }?.amount?.let { singleMemberAmount ->
                goMemberPay(singleMemberAmount, pre)
            } // 传递会员余额支付明细
        } else {
            // 不含扫码和会员支付，直接入库结账
            logD("[结算]-组合支付直接入库")
            memberPayViewModel.savePayFlowToDb(pre) {
                finishPayResult()
            }
        }
    }

    // 当前会员是否使用了积分抵扣
    private fun hasMemberPointsDeduction(): Boolean {
        val checkoutState = viewModel.checkoutState ?: return false
        val member = checkoutState.member ?: return false
        return member.scorePaid.toSafeBigDecimal().signum() > 0 && member.scoreAmtPaid.toSafeBigDecimal().signum() > 0
    }

    /**
     * 处理会员支付结果
     */
    fun handlerMemberPayResult(result: UnionPayResult?) {
        // 如果是会员的余额支付，处理实付金额
        result?.let {
            val checkoutState = viewModel.checkoutState
            val memberInfo = checkoutState?.member
            val memberBalance = memberInfo?.balancePaid.empty2Str("0")

            // 积分抵现：requirePoints 大于0 且 scoreAmtPaid 大于0
            val requirePoints = memberInfo?.scorePaid.toSafeBigDecimal()
            // Points count as used only when both the points and their cash value are positive.
            val hasUsedIntegral = requirePoints > BigDecimal.ZERO && memberInfo?.scoreAmtPaid.toSafeBigDecimal() > BigDecimal.ZERO
            viewModel.setPointsDeductionData(hasUsedIntegral, memberInfo?.scoreAmtPaid)
            logD("是否使用了积分抵扣： $hasUsedIntegral")
            // Insufficient balance is checked first, so a combine-pay flag on the same result is
            // ignored and the paying state is reset.
            if (it.isMemberBalanceInsufficient) {
                // 余额支付不足
                isPaying = false
                resetPaymentActive()
                showMemberBalanceInsufficient(it)
            } else if (it.isCombinePay) {
                // 订单剩余待收金额
                val waitPayFee = it.combinePayResetAmt.toBigDecimalWithScale().toPlainString().ignoreZero()
                logD("订单剩余金额=$waitPayFee，组合支付已收款=${it.isCombinePaySuccess}")
                val memberSelectAmount = if (it.isCombinePaySuccess) {
                    // 组合支付已收款时，直接使用会员余额支付金额
                    memberBalance.toSafeBigDecimal()
                } else {
                    val currentPayableAmount = viewModel.currentPayableAmount()
                        ?: waitPayFee.toSafeBigDecimal().add(memberBalance.toSafeBigDecimal())
                    memberBalancePayAmount(memberInfo, currentPayableAmount)
                }
                val memberPayAmount = memberSelectAmount.toPlainString()
                logD("需要使用组合支付，会员余额支付的金额=${memberPayAmount.ignoreZero()}")

                // 切换为组合支付，并选中会员方式
                checkPayMode(true)

                // 把当前剩余的金额转为后续的组合支付
                val currentList = binding.rvPayMode.models?.filterIsInstance<CombinePayMode>()
                // The barcode row is prefilled with the remaining amount only when no pay details
                // exist yet, so amounts already entered are kept.
                if (it.isCombinePaySuccess && viewModel.payDetailList.value.isNullOrEmpty()) {
                    val barcodeIndex = currentList?.indexOfFirst { item ->
                        item.mode == PayMode.BARCODE
                    } ?: -1

                    if (barcodeIndex >= 0) {
                        // 组合支付、会员余额均使用对应的金额
                        val firstItem = currentList?.getOrNull(barcodeIndex)
                        firstItem?.apply {
                            // 组合支付使用剩余金额
                            amount = waitPayFee
                            logD("选中第一个支付方式: name=${this.name}, amount=${this.amount}")
                        }
                        binding.rvPayMode.bindingAdapter.setChecked(barcodeIndex, true)
                    }
                }

                val memberIndex = currentList?.indexOfFirst { item ->
                    item.mode == PayMode.MEMBER
                } ?: -1
                // The member row is selected only for a positive amount, so a zero balance never
                // adds an empty member flow.
                if (memberIndex >= 0 && memberSelectAmount.signum() > 0) {
                    // 选中会员支付方式，并设置金额
                    currentList?.getOrNull(memberIndex)?.apply {
                        amount = memberPayAmount.ignoreZero()
                        checked = true
                        logD("选中会员支付: name=${this.name}, amount=${this.amount}")
                    }
                    binding.rvPayMode.bindingAdapter.setChecked(memberIndex, true)
                }

                // 强制刷新整个列表
                refreshPayModeList()

                if (it.isCombinePaySuccess) {
                    val discounts = viewModel.currentDiscounts()
                    // The request is built after the list refresh, so it reads the pay details
                    // just set on the rows.
                    val paymentState = paymentSnapshotOrThrow()
                    val payRequest = CheckoutPaymentCoordinator.createRequest(
                        orderNo = OrderManager.xOrder?.orderNo ?: "",
                        amount = paymentState.payableAmount,
                        payDetailList = viewModel.payDetailList.value,
                        discounts = discounts,
                        remark = binding.tvRemark.textStr(),
                        snapshot = paymentState
                    )
                    // The member payment has already been taken, so its terminal trace, time and
                    // out-trade number are copied into the saved flow to tie the stored record to
                    // that charge.
                    payRequest.flowList?.firstOrNull { flow -> flow.mode == PayMode.MEMBER }?.let { flow ->
                        flow.terminalTrace = it.terminalTrace.orEmpty()
                        flow.terminalTime = it.terminalTime.orEmpty()
                        flow.outTradeNo = it.memberOutTradeNo
                    }
                    // Set before saving so that the result handling treats this as a continued
                    // payment.
                    isContinuePaying = true
                    memberPayViewModel.savePayFlowToDb(payRequest) { finishPayResult() }
                } else {
                    toastBlack("还需收款${waitPayFee.addRmbLabel()}，请组合支付")
                }
            } else {
                // The single-pay path runs only for a positive member balance.
                if (memberBalance.toSafeBigDecimal() > BigDecimal.ZERO) {
                    logD("单一支付，使用会员余额支付成功")
                    // 正常单一支付流程
                    isContinuePaying = true
                    // The finally block resets isPaying and the loading state whether
                    // handlerMemberPayPlan succeeds or fails.
                    scopeLife {
                        handlerMemberPayPlan(it, memberBalance)
                    }.finally {
                        // 完成后回调
                        isPaying = false
                        loading(false)
                    }
                }
            }
        }
    }

    /**
     * 计算会员余额可支付的金额：优先取 balancePaid，为空时取 balance，且不超过应收金额。
     */
    fun memberBalancePayAmount(
        memberInfo: MemberInfo?,
        payableAmt: BigDecimal
    ): BigDecimal {
        // A zero or negative payable amount yields zero. Otherwise balancePaid wins whenever it is
        // non-empty, even if balance is larger, and the result is clamped to 0..payable. Example:
        // balancePaid empty, balance 80, payable 50 gives 50; balancePaid 30, balance 80 gives 30.
        if (payableAmt.max(BigDecimal.ZERO).signum() == 0) return BigDecimal.ZERO

        val memberBalance = memberInfo?.balancePaid
            .takeIf { !it.isNullOrEmpty() }
            ?.toSafeBigDecimal()
            ?: memberInfo?.balance.toSafeBigDecimal()

        return memberBalance
            .max(BigDecimal.ZERO)
            .min(payableAmt.max(BigDecimal.ZERO))
    }

}
