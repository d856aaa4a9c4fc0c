package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import android.view.View
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionWarningDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models

class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(),IPayResultController,
    IScannerController {

    companion object {

        fun intent(context: Context, sessionId: String): Intent {
            val intent = Intent(context, SettlementHomeActivity::class.java)
            intent.putExtra("checkout_session_id", sessionId)
            return intent
        }
    }

    /** 是否支付中 */
    var isPaying = false

    private var pendingCombineAfterPromotion: Boolean = false
    private var pendingPromotionPayModeSign: String? = null

    private fun requestCombinePayMode() {
        val hitActivities = viewModel.hitPromotionActivities()
        // With no hit promotions the switch needs no confirmation dialog.
        if (hitActivities.isEmpty()) {
            checkPayMode(true)
            return
        }
        PromotionLog.d("[结算]-组合支付需清除${hitActivities.size}个已命中促销，展示预警", "SettlementHome")
        PromotionWarningDialog.newPaymentConflictInstance()
            .apply {
                setListData(hitActivities)
                setOnCallback(fun(agree: Boolean) {
                    if (!agree) {
                        PromotionLog.d("[结算]-用户取消清除促销，保持全额支付", "SettlementHome")
                        return
                    }
                    PromotionLog.d("[结算]-用户确认清除促销，等待重算后切换组合支付", "SettlementHome")
                    // Set before clearing so that renders seen after this point skip the forced
                    // switch back to full payment. Reset below if clearing fails.
                    pendingCombineAfterPromotion = true
                    if (!viewModel.clearPromotionsForCombinePay()) {
                        PromotionLog.w("[结算]-清除促销失败，结算会话已失效", tag = "SettlementHome")
                        // Clearing failed, so no recalculation will resume the switch. Without
                        // this reset, later renders would stop forcing full payment.
                        pendingCombineAfterPromotion = false
                        getString(R.string.common_settlement_session_invalid_retry).toastBlack()
                    }
                })
            }.show(supportFragmentManager)
    }

    private fun renderPromotionState(state: CheckoutSessionState) {
        if (state.pricingStatus == CheckoutPricingStatus.CALCULATING) {
            PromotionLog.d("[结算]-促销算价中，跳过促销状态渲染 orderNo=${state.orderNo}", "SettlementHome")
            return
        }
        // Activities of type "10" are left out of both the hit and the available counts.
        val hitCount = state.hitActivities.count { activity -> activity.activityType != "10" }
        val availableCount = state.promotionActivities.count { activity ->
            activity.applicable == 1 && activity.activityType != "10"
        }
        binding.tvCouponCount.visibility = if (availableCount > 0 || hitCount > 0) View.VISIBLE else View.GONE
        // For example, 3 available and 1 hit shows the "available" text. 2 available and 2 hit
        // shows the selected count of 2.
        binding.tvCouponCount.text = if (availableCount > hitCount) {
            getString(R.string.common_settlement_promotion_available)
        } else {
            getString(R.string.common_settlement_promotion_selected_count, hitCount)
        }
        val selected = hitCount > 0
        binding.tvCoupon.isChecked = selected
        binding.rvPayMode.bindingAdapter.notifyDataSetChanged()
        // Combine payment cannot keep hit promotions. Fall back to full payment unless a combine
        // switch is waiting for the recalculation that clears them.
        if (selected && viewModel.isCombinePay.value == true && !pendingCombineAfterPromotion) {
            checkPayMode(false)
        }
    }

    private fun resumePendingPromotionAction(state: CheckoutSessionState) {
        val pendingPayModeSign = pendingPromotionPayModeSign
        if (pendingPayModeSign == null && !pendingCombineAfterPromotion) {
            return
        }
        // A recalculation is still running. Keep the pending actions for the next state.
        if (state.pricingStatus == CheckoutPricingStatus.CALCULATING) {
            PromotionLog.d("[结算]-促销算价中，保留待续操作 orderNo=${state.orderNo}", "SettlementHome")
            return
        }
        // Any status other than READY or CALCULATING drops both pending actions. The pricing error
        // is shown, or a generic text when it is null.
        if (state.pricingStatus != CheckoutPricingStatus.READY) {
            PromotionLog.w(
                "[结算]-促销重算未成功，取消待续操作 orderNo=${state.orderNo}, status=${state.pricingStatus}, error=${state.pricingError}",
                tag = "SettlementHome"
            )
            pendingPromotionPayModeSign = null
            pendingCombineAfterPromotion = false
            (state.pricingError ?: getString(R.string.common_settlement_promotion_recalculate_failed)).toastBlack()
            return
        }
        // A pending combine switch is handled first and returns. A pending pay mode sign is not
        // replayed in the same pass.
        if (pendingCombineAfterPromotion) {
            pendingCombineAfterPromotion = false
            // Re-check after recalculation. The switch happens only when no hit promotion is left.
            if (viewModel.hitPromotionActivities().isEmpty()) {
                PromotionLog.d("[结算]-促销已清除，切换组合支付", "SettlementHome")
                checkPayMode(true)
            } else {
                PromotionLog.w("[结算]-重算后仍有命中促销，阻止切换组合支付", tag = "SettlementHome")
                getString(R.string.common_settlement_promotion_blocks_combine_payment).toastBlack()
            }
            return
        }
        if (pendingPayModeSign != null) {
            val pmSign = pendingPayModeSign
            val payMethodId = viewModel.payMethodId(pmSign)
            // The remaining promotions may still exclude this pay method. The replay is then
            // dropped instead of retried.
            if (!viewModel.isPromotionPayMethodSupported(payMethodId)) {
                PromotionLog.w(
                    "[结算]-待续支付方式与剩余促销不兼容，放弃续接 payMethodId=$payMethodId",
                    tag = "SettlementHome"
                )
                pendingPromotionPayModeSign = null
                getString(R.string.common_settlement_current_payment_promotion_unsupported).toastBlack()
                return
            }
            // Cleared before the click is replayed, so the pending action runs at most once.
            pendingPromotionPayModeSign = null
            // A null model list gives index -1, and the pending sign is then ignored.
            val payModes = binding.rvPayMode.models?.filterIsInstance<CombinePayMode>()
                ?: emptyList()
            val payModeIndex = payModes.indexOfFirst { it.pmSign == pmSign }
            if (payModeIndex >= 0) {
                PromotionLog.d("[结算]-恢复待续支付方式点击 pmSign=${pmSign}", "SettlementHome")
                // Posted so the replayed click runs on a later message after the current render
                // and adapter notify.
                binding.rvPayMode.post {
                    handlePayModeClick(payModes[payModeIndex], payModeIndex, true)
                }
            } else {
                PromotionLog.w("[结算]-待续支付方式已不在列表中，忽略 pmSign=${pmSign}", tag = "SettlementHome")
            }
        }
    }

    /**
     * 处理扫码支付：校验扫码支付方式与已命中促销是否冲突，
     * 冲突时弹窗由用户决定是否移除冲突促销，无冲突则直接发起支付
     *
     * @param scanCode 扫码内容
     */
    fun handleScannedPayment(scanCode: String) {
        PromotionLog.d("[结算]-校验扫码支付促销限制", "SettlementHome")
        val barcodePayMethodId = viewModel.payMethodId(PayMode.BARCODE.pmSign)
        // A null id means pay methods are not loaded yet. The payment stops instead of checking
        // promotions against nothing.
        if (barcodePayMethodId == null) {
            PromotionLog.w(
                "[结算]-扫码支付方式ID尚未加载，终止本次支付",
                tag = "SettlementHome"
            )
            getString(R.string.common_settlement_scan_payment_promotion_unsupported).toastBlack()
            return
        }
        val unsupportedActivities = viewModel.unsupportedPromotionActivities(barcodePayMethodId)
        if (unsupportedActivities.isNotEmpty()) {
            PromotionLog.w(
                "[结算]-扫码支付与${unsupportedActivities.size}个促销活动冲突，展示预警",
                tag = "SettlementHome"
            )
            // 冲突：弹窗列出不支持的促销，让用户决定是否移除
            val dialog = PromotionWarningDialog.newPaymentConflictInstance()
            dialog.apply {
                setListData(unsupportedActivities)
                setOnCallback(fun(agree: Boolean) {
                    if (!agree) {
                        // 用户拒绝移除 → 终止本次支付
                        PromotionLog.d("[结算]-用户取消处理扫码支付促销冲突", "SettlementHome")
                        return
                    }
                    // 用户确认移除 → 移除冲突促销并重新算价
                    PromotionLog.d("[结算]-用户确认移除扫码支付不支持的促销，开始重新算价", "SettlementHome")
                    // After removal the scanned code is not paid here. This branch only starts the
                    // recalculation and returns below.
                    if (viewModel.resolvePromotionPaymentConflict(barcodePayMethodId)) {
                        getString(R.string.common_zzqhhdqsh).toastBlack()
                    } else {
                        PromotionLog.w("[结算]-移除扫码支付冲突促销失败，结算会话已失效", tag = "SettlementHome")
                        getString(R.string.common_settlement_session_invalid_retry).toastBlack()
                    }
                })
            }.show(supportFragmentManager)
            return
        }
        // 无冲突 → 直接发起支付
        PromotionLog.d("[结算]-扫码支付无促销冲突，继续发起支付", "SettlementHome")
        performScannedPayment(scanCode)
    }

    /**
     * 实际发起扫码支付
     */
    private fun performScannedPayment(scanCode: String) {
        // Without a payment snapshot, nothing is sent and isPaying stays false.
        val hasSnapshot = preparePaymentSnapshot()
        if (!hasSnapshot) {
            logD("[结算]-扫码支付快照不可用，终止本次支付")
            return
        }

        logD("[结算]-支付快照已就绪，发起扫码支付")
        isPaying = true
        toScanPayAndQuery(scanCode, getPrePayData(CombinePayMode(PayMode.BARCODE, PayMode.BARCODE.payName, getDiscountAfterTotalFee(), pmSign = PayMode.BARCODE.pmSign)))
    }

    /**
     * 组合支付、全额支付切换
     *
     * @param isCombinePayMode 是否组合支付
     */
    private fun checkPayMode(isCombinePayMode: Boolean) {
        logD("[结算]-切换支付模式：" + if (isCombinePayMode) "组合支付" else "全额支付")
        binding.apply {
            // The view model is updated before the views and the adapter mode.
            viewModel.updateIsCombinePay(isCombinePayMode)
            vSelectSingle.visibility = if (!isCombinePayMode) View.VISIBLE else View.GONE
            vSelectCombine.visibility = if (isCombinePayMode) View.VISIBLE else View.GONE
            if (isCombinePayMode) {
                rvPayMode.bindingAdapter.singleMode = false
            } else {
                rvPayMode.bindingAdapter.singleMode = true
                // Returning to single mode unchecks every pay mode, so selections from combine
                // mode do not remain.
                rvPayMode.bindingAdapter.checkedAll(false)
            }
        }
    }
}
