package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshotFactory
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPromotionEndedNotice
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.MoLingType
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionEndedDialog
import cn.pelvidor.cashier.retail.pkg.ui.promotion.observeMemberLogoutWarning
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.extension.dropFen
import cn.pelvidor.lib.common.extension.dropJiao
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.getDimenSp
import cn.pelvidor.lib.common.extension.toGsonString
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.setModels
import com.drake.net.utils.scopeLife
import kotlinx.coroutines.launch

class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(), IScannerController, IPayResultController {

    companion object {
        private const val EXTRA_SESSION_ID = "checkout_session_id"

        fun intent(context: Context, sessionId: String): Intent {
            return Intent(context, SettlementHomeActivity::class.java).apply {
                putExtra(EXTRA_SESSION_ID, sessionId)
            }
        }
    }

    //是否正在支付
    var isPaying = false
    private var pendingPaymentSnapshot: CheckoutPaymentSnapshot? = null
    var checkoutSessionId: String? = null

    override fun loadData() {
        super.loadData()

        observeMemberLogoutWarning(this, viewModel.sessionState.asFlow(), supportFragmentManager)

        launchWhenStarted {
            launch { runLoadDataTask() }
        }

        binding.apply {
            scopeLife {
                // Shows the member from the current checkout state before the first sessionState
                // emission arrives.
                memberInfoView.updateMemberData(viewModel.checkoutState?.member)
            }

            // 混合支付时显示确认按钮
            viewModel.isCombinePay.observe(this@SettlementHomeActivity) { isCombinePay ->
                logD("isCombinePay:" + (isCombinePay == true))
                // Null counts as not combined, so the confirm button stays hidden until combine
                // pay is explicitly true.
                binding.tvConfirm.isVisible = isCombinePay == true
            }

            viewModel.sessionState.observe(this@SettlementHomeActivity) { state ->
                logD("接收到 sessionState")
                state.endedPromotionNotice?.let { notice ->
                    showPromotionEndedNotice(state.orderNo, notice)
                }
                // A snapshot built for an earlier session state is dropped once the state changes,
                // so a stale payable amount is never resumed.
                pendingPaymentSnapshot = pendingPaymentSnapshot?.takeIf {
                    CheckoutPaymentSnapshotFactory.isCurrent(it, state)
                }
                binding.memberInfoView.updateMemberData(state.member)
                renderPromotionState(state)
                // Runs before the totals and remaining amount are redrawn below, so they reflect
                // the cleared combine selection.
                clearOverpaidCombineSelection(state)

                //更新总金额
                SpanUtils.with(tvTotalPrice)
                    .append(StringUtils.getString(R.string.common_rmb))
                    .setFontSize(16.getDimenSp().toInt())
                    .append(discountAfterTotalFee)
                    .setFontSize(25.getDimenSp().toInt())
                    .create()

                updateRemainingTextView()
                renderOriginalAmount()
                // Runs last, after promotion, totals and original amount have been rendered for
                // this state.
                resumePendingPromotionAction(state)
            }

            viewModel.priceDiscountList.observe(this@SettlementHomeActivity) { priceDiscountList ->
                logD("priceDiscountList:" + priceDiscountList.toGsonString())
                setPriceDiscountData(priceDiscountList)
                //更新总金额
                SpanUtils.with(tvTotalPrice)
                    .append(StringUtils.getString(R.string.common_rmb))
                    .setFontSize(16.getDimenSp().toInt())
                    .append(discountAfterTotalFee)
                    .setFontSize(25.getDimenSp().toInt())
                    .create()
                updateRemainingTextView()
            }

            // 优惠数据
            viewModel.promotionData.observe(this@SettlementHomeActivity) { promotionData ->
                promotionDataChanged(promotionData)
            }
            // 积分数据
            viewModel.pointsDeduction.observe(this@SettlementHomeActivity) { pointsDeduction ->
                pointsDeductionChanged(pointsDeduction)
            }
            // 改价数据
            viewModel.updatePriceData.observe(this@SettlementHomeActivity) { updatePriceData ->
                updatePriceDataChanged(this, updatePriceData)
            }
            // 抹掉角
            viewModel.dropJiao.observe(this@SettlementHomeActivity) { dropJiao ->
                dropJiaoChanged(this, dropJiao)
            }
            // 抹掉分
            viewModel.dropFen.observe(this@SettlementHomeActivity) { dropFen ->
                dropFenChanged(this, dropFen)
            }
            // 支付明细
            viewModel.payDetailList.observe(this@SettlementHomeActivity) { payDetailList ->
                logD("payDetailList:" + payDetailList.toGsonString())
                binding.vLine2.isVisible = payDetailList.isNotEmpty()
                // 有支付明细且仍有待支付金额时显示剩余金额
                binding.llRemainingAmount.isVisible = payDetailList.isNotEmpty()
                        && payAfterTotalFee.toDouble() > 0
                rvOperate.setModels(payDetailList)
                updateRemainingTextView()
            }

            when (XCache.moLingType) {
                MoLingType.Mojiao -> {
                    val dropJiao = discountAfterTotalFee.toDouble().dropJiao()
                    // A rounding drop is recorded only when it is positive; zero leaves the drop
                    // data untouched.
                    if (dropJiao.toDouble() > 0) {
                        viewModel.setDropJiaoData(true, dropJiao)
                    }
                }

                MoLingType.Mofen -> {
                    val dropFen = discountAfterTotalFee.toDouble().dropFen()
                    if (dropFen.toDouble() > 0) {
                        viewModel.setDropFenData(true, dropFen)
                    }
                }

                else -> {}
            }

            ivPrint.isSelected = XCache.printSaleTicker
            viewModel.syncLegacyMemberDiscountFromOrder()
        }
    }

    private fun showPromotionEndedNotice(
        orderNo: String?,
        notice: CheckoutPromotionEndedNotice
    ) {
        // Returns before claiming, so the notice stays unclaimed and a later sessionState emission
        // can still show it.
        if (isFinishing || supportFragmentManager.isStateSaved) return
        // The claim is keyed by order number and notice id, so each notice is shown at most once
        // even if sessionState emits repeatedly.
        if (!CheckoutSessionManager.claimPromotionEndedNotice(orderNo, notice.noticeId)) return
        PromotionEndedDialog.from(notice).apply {
            // The notice is consumed only when the dialog is dismissed, not when it is shown.
            setOnDismiss { viewModel.consumePromotionEndedNotice(notice.noticeId) }
            show(supportFragmentManager)
        }
    }

    private fun goMemberPay(amount: String, pre: PrePayFlowAndDiscountBean?) {
        logD("[结算]-发起会员支付")
        // Only an explicit false takes the single-payment path; a null value falls through to the
        // aggregate branch.
        if (viewModel.isCombinePay.value == false) {
            //单一支付（单一会员支付）
            isPaying = true
            toMemberPay(
                MemberPayParam(
                    checkoutSessionId,
                    paymentSnapshotOrThrow().payableAmount,
                    viewModel.checkoutState?.orderNo,
                    viewModel.currentDiscounts(),
                    isWriteOffSwitchOpen = viewModel.updatePriceData.value?.first == true
                )
            )
        } else {
            logD("[结算]-发起会员聚合支付")
            //聚合支付
            scopeLife {
                memberPayViewModel.executeMemberUnionPay(
                    amount.empty2Str("0"),
                    pre?.orderNo,
                    pre?.pricingSnapshot,
                    pre?.flowList,
                    { _ ->
                        isPaying = false
                        logD("[结算]-会员聚合支付成功:${pre?.orderNo}")
                    },
                    {
                        isPaying = false
                        logD("[结算]-会员聚合支付失败:${pre?.orderNo}")
                    },
                )
            }
        }
    }

    /**
     * 清除当前订单的支付进行中标记。
     */
    private fun resetPaymentActive() {
        // Without an order number there is no payment-active flag to clear, so nothing happens.
        viewModel.checkoutState?.orderNo?.let { orderNo ->
            CheckoutSessionManager.setPaymentActive(orderNo, false)
        }
    }
}
