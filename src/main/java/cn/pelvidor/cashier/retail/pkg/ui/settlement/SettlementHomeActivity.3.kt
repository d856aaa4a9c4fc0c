package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionWarningDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.InputModePayAmountDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeLife
import java.math.BigDecimal

class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(),
    IPayResultController, IScannerController {

    companion object {

        fun intent(context: Context, sessionId: String): Intent {
            return Intent(context, SettlementHomeActivity::class.java).apply {
                putExtra("checkout_session_id", sessionId)
            }
        }
    }

    private var checkoutSessionId: String? = null
    private var isPaying: Boolean = false

    /**
     * 用户确认移除冲突促销后，等待重算完成再切换的支付方式 pmSign。
     */
    private var pendingPromotionPayModeSign: String? = null

    private fun handlePayModeClick(
        model: CombinePayMode,
        position: Int,
        skipPromotionConflictPrompt: Boolean = false,
    ) {
        logD("用户点击【${model.name}】支付方式")

        // 支付进行中时忽略重复点击
        if (isPaying) {
            logD("支付进行中，忽略点击【${model.name}】")
            toastBlack("订单支付中")
            return
        }

        // The conflict prompt runs only for single payment and can be bypassed with
        // skipPromotionConflictPrompt. When it returns true a dialog is up, so this click stops
        // here and the switch happens later.
        if (!skipPromotionConflictPrompt
            && viewModel.isCombinePay.value != true
            && showPaymentPromotionConflict(model)
        ) {
            return
        }

        if (!preparePaymentSnapshot()) {
            return
        }

        if (viewModel.isCombinePay.value == true) {
            if (model.isChecked) {
                // 点击已选中的支付方式则取消选中
                binding.rvPayMode.bindingAdapter.setChecked(position, !model.isChecked)
                return
            }

            // QR and share payment can only be used on their own, never in a combined payment.
            if (model.mode == PayMode.QR || model.mode == PayMode.SHARE) {
                toastBlack("该支付方式不支持组合支付")
                return
            }

            // 待支付为0
            if (getPayAfterTotalFee().toBigDecimalWithScale().compareTo(BigDecimal.ZERO) != 1) {
                toastBlack("待支付金额不足")
                return
            }

            if (model.mode == PayMode.MEMBER) {
                logD("[结算]-组合支付选择会员支付")
                goLoginMember {
                    // Member payment needs a logged-in member first, and only this dialog gets the
                    // checkout session ID.
                    InputModePayAmountDialog.newInstance(
                        getPayAfterTotalFee(),
                        model.name,
                        model.pmSign,
                        checkoutSessionId
                    ).apply {
                        // The amount is set before the item is checked, so a checked item always
                        // has its entered amount.
                        setConfirmCallback { amount ->
                            model.amount = amount
                            binding.rvPayMode.bindingAdapter.setChecked(position, true)
                        }
                    }.show(supportFragmentManager)
                }
            } else {
                logD("[结算]-组合支付选择输入金额支付")
                InputModePayAmountDialog.newInstance(getPayAfterTotalFee(), model.name, model.pmSign).apply {
                    setConfirmCallback { amount ->
                        model.amount = amount
                        binding.rvPayMode.bindingAdapter.setChecked(position, true)
                    }
                }.show(supportFragmentManager)
            }
            return
        }

        when (model.mode) {
            PayMode.QR -> {
                if (!hasPayableAmount()) return
                showQrPayDialog()
            }

            PayMode.BARCODE -> {
                if (!hasPayableAmount()) return
                toScanPay()
            }

            PayMode.MEMBER -> {
                if (!hasPayableAmount()) return
                goLoginMember(showAutoPay = true) {
                    goMemberPay()
                }
            }

            // Cash has no payable-amount check and charges the total after discount, not the
            // amount still to pay.
            PayMode.CASH -> {
                val singlePayBean =
                    getPrePayData(CombinePayMode(model.mode, model.name, getDiscountAfterTotalFee(), pmSign = model.pmSign))
                if (XCache.isCashAgain()) {
                    logD("[结算]-发起现金支付")
                    // isPaying is set only on the direct cash path. The cash union pay path does
                    // not block repeated clicks this way.
                    isPaying = true
                    toCashPay(singlePayBean)
                } else {
                    logD("[结算]-发起现金聚合支付")
                    memberPayViewModel.executeCashUnionPay(PayMode.CASH.pmSign, singlePayBean) {
                        finishPayResult()
                    }
                }
            }

            PayMode.SHARE -> {
                if (!hasPayableAmount()) return
                // Share payment cannot be combined with member points deduction.
                if (hasMemberPointsDeduction()) {
                    toastBlack("分享付不支持会员积分抵扣，请选择其他支付方式")
                    return
                }
                val singlePayBean =
                    getPrePayData(CombinePayMode(model.mode, model.name, getDiscountAfterTotalFee(), pmSign = model.pmSign))
                logD("[结算]-发起分享支付")
                isPaying = true
                toSharePay(singlePayBean)
            }

            // 其他支付方式直接提交支付流水
            else -> {
                logD("[结算]-发起其他支付方式")
                loading(true)
                scopeLife {
                    val singlePayBean =
                        getPrePayData(CombinePayMode(model.mode, model.name, getDiscountAfterTotalFee(), pmSign = model.pmSign))
                    PaymentCommitService.insertPayFlowAndDiscount(singlePayBean)
                }.finally {
                    loading(false)
                    finishPayResult()
                }
            }
        }
    }

    private fun hasPayableAmount(): Boolean {
        val payAfterTotalFee = getPayAfterTotalFee()
        // The comparison ignores scale, so any amount of zero or less shows the same toast.
        if (payAfterTotalFee.toBigDecimalWithScale() > BigDecimal.ZERO) return true

        toastBlack("待支付金额不足")
        return false
    }

    /**
     * 支付方式ID尚未加载时无法核对冲突，此处不弹窗直接放行并记日志，保持支付可达。
     */
    private fun showPaymentPromotionConflict(model: CombinePayMode): Boolean {
        val payMethodId = viewModel.payMethodId(model.pmSign)
        // With no ID loaded, conflicts cannot be checked. Returning false lets the click go on
        // instead of blocking payment.
        if (payMethodId == null) {
            PromotionLog.w(
                "[结算]-支付方式ID尚未加载，跳过促销冲突校验 pmSign=${model.pmSign}",
                tag = "SettlementHome"
            )
            return false
        }
        val conflicted = viewModel.unsupportedPromotionActivities(payMethodId)
        if (conflicted.isEmpty()) return false
        PromotionLog.d(
            "[结算]-支付方式与${conflicted.size}个促销活动冲突，展示预警 payMethodId=$payMethodId, activityIds=${conflicted.map { it.activityId }}",
            tag = "SettlementHome",
        )

        val dialog = PromotionWarningDialog.newPaymentConflictInstance().apply {
            setListData(conflicted)
            setOnCallback { confirmed ->
                if (!confirmed) {
                    PromotionLog.d("[结算]-用户取消处理支付冲突，保持当前活动", tag = "SettlementHome")
                    return@setOnCallback
                }
                PromotionLog.d("[结算]-用户确认移除支付不支持的促销，等待重算后切换支付方式", tag = "SettlementHome")
                // Store the sign before starting the recalculation, so the pending pay mode is
                // already known when the recalculation finishes.
                pendingPromotionPayModeSign = model.pmSign
                val started = viewModel.resolvePromotionPaymentConflict(payMethodId)
                if (!started) {
                    PromotionLog.w("[结算]-移除支付冲突促销失败，结算会话已失效", tag = "SettlementHome")
                    // Clear the pending sign when the recalculation could not start, so a later
                    // recalculation does not switch to a pay mode the user gave up on.
                    pendingPromotionPayModeSign = null
                    toastBlack(
                        getString(cn.pelvidor.lib.common.R.string.common_settlement_session_invalid_retry)
                    )
                }
            }
        }
        dialog.show(supportFragmentManager)
        // True means the click was taken over by the warning dialog.
        return true
    }

}
