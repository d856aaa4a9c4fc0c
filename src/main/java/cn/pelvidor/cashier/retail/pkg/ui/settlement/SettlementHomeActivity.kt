/*
 * Drives the checkout settlement screen, where the payable amount, discount breakdown, rounding,
 * manual price override, remark and payment modes are shown, and where single-mode or combined
 * payments are started. The screen attaches to a checkout session whose id arrives in the intent.
 * It observes the view model's session state and LiveData, and on each change it re-renders the
 * totals, the promotion badge and the pending actions. Before any payment it prepares a pricing
 * snapshot with preparePaymentSnapshot, and later steps read it back through
 * paymentSnapshotOrThrow, so every request is built from one priced state. External payment
 * screens report back through three activity-result launchers. The isPaying, isContinuePaying and
 * isMemberAutoPayInProgress flags block duplicate payment starts. When a chosen payment mode
 * conflicts with a promotion, a warning dialog lets the user remove it, and the chosen action
 * resumes once repricing reports READY.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshotFactory
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPromotionEndedNotice
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentSnapshotResult
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberIsOpen
import cn.pelvidor.cashier.retail.pkg.ext.checkOrderAdjusted
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.mmkv.MoLingType
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.member.pay.MemberPayContract
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionEndedDialog
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionWarningDialog
import cn.pelvidor.cashier.retail.pkg.ui.promotion.observeMemberLogoutWarning
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.AdjustPayModePriceDialogFragment
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.InputModePayAmountDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.QrcodePayDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.scan.ScannerPayContract
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel.SettlementHomeViewModel
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.util.Arith
import cn.pelvidor.lib.common.abcp.InvokerController
import cn.pelvidor.lib.common.abcp.impl.NfcPayInvokeImpl
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.RESULT_CODE_CANCEL_PAY
import cn.pelvidor.lib.common.extension.RESULT_CODE_PAY_RESULT
import cn.pelvidor.lib.common.extension.RESULT_CODE_REMARK_RESULT
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.dropFen
import cn.pelvidor.lib.common.extension.dropJiao
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.finishCancelPay
import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.getDimenSp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeLife
import java.math.BigDecimal
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Acts as both the pay-result controller and the scanner controller. It hands its own launchers
 * out through resultLauncher, scanLauncher and memberPayLauncher, and passes every scanner call on
 * to scannerController.
 */
class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(),
    IPayResultController, IScannerController {

    /**
     * Both view models are scoped to this activity, so the dialogs and handler objects that
     * receive this activity share the same instances.
     */
    val viewModel: SettlementHomeViewModel by viewModels()
    val memberPayViewModel: MemberPayViewModel by viewModels()
    /**
     * Stays empty until initView has attached a valid session. After that it filters
     * session-specific events and is passed to every member-payment call.
     */
    var checkoutSessionId: String = ""

    /**
     * 推广处理完成后是否继续组合支付。
     */
    private var pendingCombineAfterPromotion = false

    /**
     * 暂存的结账快照。
     */
    private var pendingPaymentSnapshot: CheckoutPaymentSnapshot? = null

    /**
     * 推广处理完成后继续使用的支付方式。
     */
    private var pendingPromotionPayModeSign: String? = null

    /**
     * 是否继续支付（重试支付）
     */
    var isContinuePaying: Boolean = false
    /**
     * Acts as the re-entry guard checked by the confirm button, pay-mode clicks, hardware scans
     * and member auto pay. onResume recomputes it, so it only survives a return from another
     * screen while isContinuePaying or member auto pay is set.
     */
    var isPaying: Boolean = false
    /**
     * Set only by startMemberAutoPay and cleared only by resetMemberAutoPay. It keeps isPaying
     * true across onResume while the auto-pay coroutine or its callbacks are still running.
     */
    private var isMemberAutoPayInProgress: Boolean = false

    /**
     * 会员码登录成功后发起自动支付
     */
    val memberLoginPayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing extra or a null result intent both count as false. Auto pay therefore
                // starts only when the login screen explicitly asks for login-and-pay.
                val isLoginAndPay = result.data?.getBooleanExtra("RESULT_LOGIN_AND_PAY", false) ?: false
                if (isLoginAndPay) {
                    startMemberAutoPay()
                }
            }
        }
    /**
     * Receives results from retry, remark and payment screens started through resultLauncher(). It
     * dispatches on the result code, and each branch decides which payment flags and snapshot
     * state survive.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // 重试支付结果
                    logD("[结算]-收到重试支付结果")
                    // When the result has no "is_retry" extra, the cast yields null and falls into
                    // the empty else branch, so no payment is restarted and the flags are left
                    // untouched.
                    val payMode = result.data?.getSerializableExtra("is_retry") as PayMode?
                    when (payMode) {
                        // A retry of barcode or member payment re-enters the scan flow. On N8
                        // devices that flow becomes the NFC path inside toScanPay.
                        PayMode.BARCODE, PayMode.MEMBER -> {
                            toScanPay()
                        }

                        PayMode.QR -> {
                            showQrPayDialog()
                        }

                        else -> {

                        }
                    }
                }

                // 支付成功
                RESULT_CODE_PAY_RESULT -> {
                    logD("[结算]-支付成功结果返回")
                    // The result data is passed on unchanged, so whatever the payment screen
                    // returned reaches this screen's caller.
                    finishPayResult(result.data)
                }

                // 备注
                RESULT_CODE_REMARK_RESULT -> {
                    logD("[结算]-备注结果返回")
                    val remark = result.data?.getStringExtra("remark")
                    // A remark that comes back as null hides the remark row. A non-null remark
                    // shows the row, even when the string is empty.
                    binding.apply {
                        remark?.let {
                            llRemark.show()
                            tvRemark.text = it
                        } ?: llRemark.gone()
                    }
                }

                // 支付取消
                RESULT_CODE_CANCEL_PAY -> {
                    logD("[结算]-支付取消结果返回")
                    // The payment-active mark for the order is cleared before the screen finishes,
                    // so the session is not left flagged as paying.
                    pendingPaymentSnapshot = null
                    resetPaymentActive()
                    finishCancelPay()
                }

                else -> {
                    // Any other result code, such as the user backing out of a payment screen,
                    // drops the snapshot and every payment flag while keeping this screen open, so
                    // the next click is not blocked.
                    pendingPaymentSnapshot = null
                    isContinuePaying = false
                    isPaying = false
                    resetPaymentActive()
                }
            }

        }

    /**
     * Scanner-screen results are ignored unless params are present and a fresh snapshot can be
     * prepared. When preparation fails, preparePaymentSnapshot has already shown the reason.
     */
    private val scanLauncher =
        registerForActivityResult(ScannerPayContract()) { params ->
            logD("[结算]-扫码支付结果返回")
            if (params != null && preparePaymentSnapshot()) {
                // Combined mode sends the scanned code straight into the combined scan-pay query.
                // Single mode lets handleScanMemberCodeResult decide between a member code and
                // another code; other codes go to ScanPayCallback with the original params.
                when (params.isCombinePay) {
                    true -> {
                        logD("[结算]-发起组合扫码支付")
                        isContinuePaying = true
                        isPaying = true
                        toCombineScanPayAndQuery(barCode = params.barcode, payData = getPrePayData())
                    }

                    false -> {
                        // Both paymentSnapshotOrThrow calls below return the snapshot just stored
                        // by preparePaymentSnapshot, as long as the session state has not changed
                        // in between.
                        memberPayViewModel.handleScanMemberCodeResult(
                            sessionId = checkoutSessionId,
                            fragmentManager = supportFragmentManager,
                            scanCode = params.barcode,
                            allowPayment = true,
                            paidAmt = paymentSnapshotOrThrow().payableAmount,
                            otherScanCode = ScanPayCallback(this@SettlementHomeActivity, params),
                            discountList = viewModel.currentDiscounts(),
                            remark = binding.tvRemark.textStr(),
                            pricingSnapshot = paymentSnapshotOrThrow()
                        )
                    }
                }
            }
        }

    /**
     * Results of the member payment screen. The payment-active mark is cleared unless a combined
     * payment reported success, and a null result also counts as no success.
     * handlerMemberPayResult then ignores a null result.
     */
    private val memberPayLauncher =
        registerForActivityResult(MemberPayContract()) { result ->
            logD("[结算]-会员支付结果返回")
            if (result?.isCombinePaySuccess != true) {
                resetPaymentActive()
            }
            handlerMemberPayResult(result)
        }

    /**
     * Builds the only supported launch intent. initView finishes the screen when the session id is
     * missing or blank.
     */
    companion object {
        fun intent(context: Context, sessionId: String) = Intent(
            context, SettlementHomeActivity::class.java
        ).apply {
            putExtra(EXTRA_CHECKOUT_SESSION_ID, sessionId)
        }

        /**
         * Extra key shared by intent() and initView; both must use this same constant.
         */
        private const val EXTRA_CHECKOUT_SESSION_ID = "checkout_session_id"
        
        private const val PROMOTION_TAG = "SettlementHome"
    }

    /**
     * Rebinds the pay-detail list from the view model, using an empty list when the value is null,
     * and then recomputes the remaining-amount text.
     */
    private fun refreshPayModeList() {
        val payList = viewModel.payDetailList.value ?: arrayListOf()
        binding.rvOperate.models = payList
        updateRemainingTextView()
    }

    /**
     * 组合支付已选金额超过当前应收金额时，清空已选的支付方式。
     *
     * @param state 最新结账草稿投影。
     */
    private fun clearOverpaidCombineSelection(state: CheckoutSessionState) {
        // Acts only in combined mode and only while no payment is in flight, so a running combined
        // payment never loses its selection during repricing.
        if (viewModel.isCombinePay.value != true || isPaying || isContinuePaying) {
            return
        }

        val checkoutDraft = state.orderDraft ?: return
        // A state whose draft is not current for the session is skipped, so only the latest priced
        // amount is compared.
        if (!CheckoutPaymentSnapshotFactory.isCurrent(checkoutDraft, state)) {
            // 草稿不是最新时不处理
            return
        }

        // Worked example: the user selected 60 by barcode and 50 by cash, then repricing drops the
        // payable amount to 100. The total of 110 exceeds 100, so the selection is cleared. A
        // total exactly equal to the payable amount is kept.
        val currentAmount = viewModel.payDetailList.value.orEmpty().fold(BigDecimal.ZERO) { total, pay ->
            total.add(pay.amount.toSafeBigDecimal())
        }
        if (currentAmount <= checkoutDraft.payableAmount.toSafeBigDecimal()) {
            return
        }

        // Unchecks all adapter positions and also zeroes every CombinePayMode model, so rebinding
        // cannot restore an old amount.
        binding.rvPayMode.bindingAdapter.checkedAll(false)
        (binding.rvPayMode.models.orEmpty().filterIsInstance<CombinePayMode>())
            .forEach {
                it.isChecked = false
                it.amount = "0"
            }

        // The old list is cleared first, then a new empty list is assigned so the payDetailList
        // observer fires and hides the remaining-amount row.
        viewModel.payDetailList.value?.clear()
        viewModel.payDetailList.value = arrayListOf()
        refreshPayModeList()
        toastBlack("已选支付金额超过当前应收金额，请重新选择支付方式")
    }


    override fun onResume() {
        super.onResume()
        // Starting another activity pauses this one, and onPause clears isContinuePaying. On
        // return, isPaying therefore stays true only while member auto pay is running, and that
        // releases the guard after an external payment screen closes.
        isPaying = isContinuePaying || isMemberAutoPayInProgress
    }

    override fun onPause() {
        super.onPause()
        // Clears the continue flag so that onResume does not keep the screen locked after an
        // external flow returns.
        isContinuePaying = false
    }

    /**
     * 触发碰一下支付
     */
    private fun toNfcPay(isNfcPay: Boolean = true) {
        // NFC payment reuses the pricing snapshot. It stops when the snapshot is blocked, and the
        // blocking reason has already been toasted.
        if (!preparePaymentSnapshot()) {
            return
        }
        logD("[结算]-发起碰一下支付")
        // In combined mode only the barcode entry's amount is charged through NFC, or "0" when
        // there is no barcode entry. In single mode the full payable amount is charged.
        val amount = if (viewModel.isCombinePay.value == true) {
            // 组合支付
            viewModel.payDetailList.value?.find {
                it.pmSign == PayMode.BARCODE.pmSign
            }?.amount ?: "0"
        } else {
            // 单笔支付
            getDiscountAfterTotalFee()
        }
        isContinuePaying = true
        isPaying = true
        // The invoker calls back with a success flag and data holding the tapped code. On success,
        // combined mode continues as a combined scan payment.
        InvokerController.getInstance().invoke(NfcPayInvokeImpl(amount, isNfcPay)) { result, data ->
            if (result) {
                if (viewModel.isCombinePay.value == true) {
                    logD("[结算]-碰一下支付呼起成功，发起组合支付")
                    // 组合支付
                    // 碰一下支付成功，发送组合支付请求
                    isContinuePaying = true
                    isPaying = true
                    toCombineScanPayAndQuery(barCode = data.barcode, payData = getPrePayData())
                } else {
                    logD("[结算]-碰一下支付呼起成功，发起扫码支付")
                    // 单笔支付
                    isPaying = false
                    isContinuePaying = false
                    memberPayViewModel.handleScanMemberCodeResult(
                        sessionId = checkoutSessionId,
                        fragmentManager = supportFragmentManager,
                        scanCode = data.barcode,
                        allowPayment = true,
                        paidAmt = paymentSnapshotOrThrow().payableAmount,
                        otherScanCode = SettlementNfcPayBarcodeHandler(this@SettlementHomeActivity, data),
                        discountList = viewModel.currentDiscounts(),
                        remark = binding.tvRemark.textStr(),
                        pricingSnapshot = paymentSnapshotOrThrow()
                    )
                }
            } else {
                logD("[结算]-碰一下支付呼起失败")
                // A failed NFC call releases both guards, so the user can pick a payment mode
                // again.
                isPaying = false
                isContinuePaying = false
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)

        val sessionId = intent.getStringExtra(EXTRA_CHECKOUT_SESSION_ID)
        // A missing id, or a session the view model cannot attach, closes the screen before any
        // listener is bound, so no handler can run without a session.
        if (sessionId.isNullOrBlank() || !viewModel.attachSession(sessionId)) {
            toastBlack("结算会话已失效，请返回收银台重新进入")
            finish()
            return
        }
        checkoutSessionId = sessionId

        binding.flSingle.setOnClickListenerFilterFast {
            logD("[结算]-切换全额支付")
            checkPayMode(false)
        }
        binding.flCombine.setOnClickListenerFilterFast {
            logD("[结算]-切换组合支付")
            requestCombinePayMode()
        }

        binding.ivAshBack.setOnClickListenerFilterFast {
            logD("[结算]-点击返回")
            finish()
        }
        binding.tvEditRemark.setOnClickListenerFilterFast {
            logD("[结算]-点击备注")
            toRemark(binding.tvRemark.textStr())
        }

        // ClearRemarkAction receives the binding and is invoked with the clicked view.
        binding.ivRemarkClear.setOnClickListenerFilterFast { ClearRemarkAction(binding)(it) }

        // Before promotions are opened, checkOrderAdjusted is told whether a whole-order price
        // override is active. ClearPriceOverrideAction removes the override, and
        // OpenPromotionAction opens the promotion screen.
        binding.tvCoupon.setOnClickListenerFilterFast {
            if (checkoutSessionId.isNotBlank()) {
                val updatePrice = viewModel.updatePriceData.value
                checkOrderAdjusted(
                    supportFragmentManager,
                    updatePrice != null && updatePrice.first,
                    ClearPriceOverrideAction(this@SettlementHomeActivity),
                    OpenPromotionAction(this@SettlementHomeActivity),
                )
            }
        }

        // The discount detail list starts empty. setPriceDiscountData fills it only when more than
        // one discount exists, and DiscountItemClickHandler handles each row's cancel button.
        binding.rvDiscountDetail.linear().setup {
            addType<DiscountBean>(R.layout.item_settlement_price_discount_detail)
            onBind(DiscountItemBinder(this@SettlementHomeActivity))
            onClick(R.id.tv_spd_cancel, DiscountItemClickHandler(this, this@SettlementHomeActivity))
        }.models = arrayListOf()
        binding.ivFoldDiscount.setOnClickListenerFilterFast { DiscountDetailToggleClick(binding)(it) }

        binding.rvPayMode.apply {
            // Shows payment modes in a two-column vertical grid. N8 devices get
            // SettlementSpanSizeLookup for their span sizes.
            layoutManager = HoverGridLayoutManager(context, 2, RecyclerView.VERTICAL, false).apply {
                setScrollEnabled(true)
                if (isN8()) spanSizeLookup = SettlementSpanSizeLookup()
            }
        }.divider(DividerSetup).setup {
            addType<CombinePayMode>(PaymentLayoutSelector)
            // The initial selection mode follows the current combine flag, and checkPayMode
            // updates it whenever the mode switches.
            singleMode = viewModel.isCombinePay.value != true

            onBind(PaymentViewBinder(this@SettlementHomeActivity))
            // Fast-click filtering on the row root keeps a double tap from starting two payments.
            // PaymentClickHandler receives this activity and the adapter.
            onFastClick(R.id.ll_root, PaymentClickHandler(this@SettlementHomeActivity, this))
            onChecked(PaymentCheckChangedHandler(this, this@SettlementHomeActivity))
            onFastClick(R.id.iv_wenhao, PaymentShareNoticeHandler(this, this@SettlementHomeActivity))
        }

        // The operate list shows payPayDetailList entries. It starts empty, and the payDetailList
        // observer replaces its models.
        binding.rvOperate.linear()
            .setup(PayModeSetup(binding))
            .models = arrayListOf()

        binding.tvUpdatePrice.setOnClickListenerFilterFast {
            logD("[结算]-点击改价")
            val updatePriceData = viewModel.updatePriceData.value
            // The button toggles the override. When an override is active, the click clears it.
            // Otherwise the adjustment dialog opens, prefilled with the current payable amount as
            // a scaled plain string.
            if (updatePriceData != null && updatePriceData.first) {
                viewModel.setUpdatePriceData(false, null, null)
            } else {
                val price = getDiscountAfterTotalFee().toBigDecimalWithScale().toPlainString()
                AdjustPayModePriceDialogFragment.newInstance(price).run {
                    adjustConfirmCallBack = PayModeUpdateAction(this@SettlementHomeActivity.binding, this@SettlementHomeActivity)
                    show(supportFragmentManager)
                }
            }
        }
        binding.tvMoJiao.setOnClickListenerFilterFast {
            logD("[结算]-点击抹角")
            val isDropJiao = viewModel.dropJiao.value
            // The button toggles rounding off jiao. Turning it on requires a positive payable
            // amount and a positive result from dropJiao.
            if (isDropJiao != null && isDropJiao.first) {
                // 之前是抹角 ， 点击变为不抹角
                viewModel.setDropJiaoData(false, null)
            } else {
                if (getDiscountAfterTotalFee().toDouble() <= 0) {
                    toastBlack("应收金额大于0才能抹角")
                    return@setOnClickListenerFilterFast
                }
                if (getDiscountAfterTotalFee().toDouble().dropJiao().toDouble() <= 0) {
                    toastBlack("抹角金额不能小于0")
                    return@setOnClickListenerFilterFast
                }

                // 选抹角 ， 清空之前的支付方式
                binding.rvPayMode.bindingAdapter.checkedAll(false)
                viewModel.setDropFenData(false, null)

                viewModel.setDropJiaoData(true, getDiscountAfterTotalFee().toDouble().dropJiao())
            }
        }
        binding.tvMoFen.setOnClickListenerFilterFast {
            logD("[结算]-点击抹分")
            val isDropFen = viewModel.dropFen.value
            if (isDropFen != null && isDropFen.first) {
                // 之前是抹分 ， 点击变为不抹分
                viewModel.setDropFenData(false, null)
            } else {
                if (getDiscountAfterTotalFee().toDouble() <= 0) {
                    toastBlack("应收金额大于0才能抹分")
                    return@setOnClickListenerFilterFast
                }
                // Fen rounding is refused while jiao rounding is on. Jiao rounding, by contrast,
                // simply replaces fen rounding.
                val isDropJiao = viewModel.dropJiao.value
                if (isDropJiao != null && isDropJiao.first) {
                    toastBlack("已抹角，无法抹分")
                    return@setOnClickListenerFilterFast
                }
                val dropFen = getDiscountAfterTotalFee().toDouble().dropFen()
                if (dropFen.toDouble() <= 0) {
                    toastBlack("抹分金额不能小于0")
                    return@setOnClickListenerFilterFast
                }

                // 选抹分 ， 清空之前的支付方式
                binding.rvPayMode.bindingAdapter.checkedAll(false)

                viewModel.setDropFenData(true, dropFen)
            }
        }
        binding.llPrint.setOnClickListener {
            logD("[结算]-点击打印小票开关")
            binding.ivPrint.isSelected = !binding.ivPrint.isSelected
            // Persists the print-receipt switch to XCache, and loadData restores it from there.
            XCache.printSaleTicker = binding.ivPrint.isSelected
        }
        binding.tvConfirm.setOnClickListenerFilterFast {
            logD("[结算]-点击立即收款")
            when {
                // The checks run in order: an active payment, then snapshot availability, then a
                // non-empty pay-detail list. Only after all three does combinePay start. The
                // button is only visible in combined mode (see the isCombinePay observer).
                isPaying -> return@setOnClickListenerFilterFast
                !preparePaymentSnapshot() -> return@setOnClickListenerFilterFast
                else -> if ((viewModel.payDetailList.value?.size ?: 0) > 0) {
                    // 下单
                    combinePay(getPrePayData())
                } else toastBlack("请选择支付方式")
            }
        }

        binding.memberInfoView.run {
            isSettlementPage = true
            // Member details open only after goLoginMember, which runs OpenMemberDetailAction at
            // once when a member is already bound and otherwise opens the login path.
            goDetailOrLogin = {
                logD("[结算]-点击会员详情")
                this@SettlementHomeActivity.goLoginMember { OpenMemberDetailAction(this@SettlementHomeActivity)() }
            }
            // Logging out changes prices, so an active whole-order override is revoked first
            // through confirmOrderAdjustmentBeforePriceChange.
            existMember = {
                // 退隐会员登录
                logD("[结算]-退出会员登录")
                confirmOrderAdjustmentBeforePriceChange(
                    LogoutMemberAction(this@SettlementHomeActivity),
                )
            }
            updateMemberData(viewModel.getCheckoutState()?.member)
        }
    }

    /**
     * The single entry point for a pay-mode tap. Tap handlers and resumePendingPromotionAction
     * both call it. Guards run in order: the paying lock, the promotion conflict prompt, snapshot
     * preparation, then the combined-mode or single-mode dispatch.
     */
    fun handlePayModeClick(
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

        // The conflict prompt only applies in single mode. resumePendingPromotionAction passes
        // skipPromotionConflictPrompt = true, so a click replayed after conflict resolution is not
        // prompted again.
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
            // In combined mode, tapping an already selected mode deselects it through the adapter,
            // and no amount dialog is opened.
            if (model.isChecked) {
                // 点击已选中的支付方式则取消选中
                binding.rvPayMode.bindingAdapter.setChecked(position, !model.isChecked)
                return
            }

            // QR and share payments cannot be part of a combined payment.
            if (model.mode == PayMode.QR || model.mode == PayMode.SHARE) {
                toastBlack("该支付方式不支持组合支付")
                return
            }

            // 待支付为0
            if (getPayAfterTotalFee().toBigDecimalWithScale().compareTo(BigDecimal.ZERO) != 1) {
                toastBlack("待支付金额不足")
                return
            }

            // A combined member payment needs a bound member first. The amount dialog is prefilled
            // with the remaining unpaid amount and carries the session id, and PayModeAmountInput
            // applies the entered amount.
            if (model.mode == PayMode.MEMBER) {
                logD("[结算]-组合支付选择会员支付")
                goLoginMember {
                    InputModePayAmountDialog.newInstance(
                        getPayAfterTotalFee(),
                        model.name,
                        model.pmSign,
                        checkoutSessionId
                    ).apply {
                        confirmCallback = PayModeAmountInput(model, this@SettlementHomeActivity, position)
                    }.show(supportFragmentManager)
                }
            } else {
                logD("[结算]-组合支付选择输入金额支付")
                // Other combined modes use the same dialog without a session id, and
                // PayModeAmountInputSecond applies the amount.
                InputModePayAmountDialog.newInstance(getPayAfterTotalFee(), model.name, model.pmSign).apply {
                    confirmCallback = PayModeAmountInputSecond(model, this@SettlementHomeActivity, position)
                }.show(supportFragmentManager)
            }
            return
        }

        // In single mode the tapped mode pays the whole payable amount. QR, barcode, member and
        // share modes first require a positive remaining amount.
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
                // showAutoPay = true lets the login path offer login-and-pay, which
                // memberLoginPayLauncher later turns into startMemberAutoPay.
                goLoginMember(showAutoPay = true) {
                    goMemberPay()
                }
            }

            PayMode.CASH -> {
                // The amount given here is replaced inside getPrePayData by the snapshot's payable
                // amount anyway.
                val singlePayBean =
                    getPrePayData(CombinePayMode(model.mode, model.name, getDiscountAfterTotalFee(), pmSign = model.pmSign))
                // XCache.isCashAgain selects the toCashPay flow and locks isPaying. Otherwise a
                // cash union payment is executed directly and the screen finishes through
                // finishPayResult.
                if (XCache.isCashAgain) {
                    logD("[结算]-发起现金支付")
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
                // Share payment is refused whenever member points are being used as deduction.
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
                // Any other mode writes its pay flow and discounts directly. Loading is cleared in
                // finally whether the insert succeeds or throws, and the screen finishes only
                // after a successful insert.
                loading(true)
                scopeLife {
                    val singlePayBean =
                        getPrePayData(CombinePayMode(model.mode, model.name, getDiscountAfterTotalFee(), pmSign = model.pmSign))
                    PaymentCommitService.insertPayFlowAndDiscount(singlePayBean)
                    finishPayResult()
                }.finally {
                    loading(false)
                }
            }
        }
    }

    /**
     * The remaining amount must be strictly positive after scaling. A zero or negative remaining
     * amount shows the "insufficient amount" toast.
     */
    private fun hasPayableAmount(): Boolean {
        val payAfterTotalFee = getPayAfterTotalFee()
        if (payAfterTotalFee.toBigDecimalWithScale() > BigDecimal.ZERO) return true

        toastBlack("待支付金额不足")
        return false
    }

    /**
     * 支付方式ID尚未加载时无法核对冲突，此处不弹窗直接放行并记日志，保持支付可达。
     */
    private fun showPaymentPromotionConflict(model: CombinePayMode): Boolean {
        // Returns true only when a warning dialog is shown, and the caller then stops the click.
        // When the user confirms, the mode's pmSign is saved, and resumePendingPromotionAction
        // replays the click once the recalculated state is READY.
        val payMethodId = viewModel.payMethodId(model.pmSign)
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
                pendingPromotionPayModeSign = model.pmSign
                val started = viewModel.resolvePromotionPaymentConflict(payMethodId)
                // If the view model cannot start the resolution, the session is treated as invalid
                // and the pending mode is dropped so nothing is replayed later.
                if (!started) {
                    PromotionLog.w("[结算]-移除支付冲突促销失败，结算会话已失效", tag = "SettlementHome")
                    pendingPromotionPayModeSign = null
                    toastBlack(
                        getString(cn.pelvidor.lib.common.R.string.common_settlement_session_invalid_retry)
                    )
                }
            }
        }
        dialog.show(supportFragmentManager)
        return true
    }

    /**
     * Switching to combined payment is allowed only with no hit promotions. Otherwise the user
     * must agree to clear them, and the switch waits for the recalculated state.
     */
    private fun requestCombinePayMode() {
        val hitActivities = viewModel.hitPromotionActivities()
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
                    // The flag is set before the clearing call, so it is already in place whenever
                    // the recalculated state reaches the sessionState observer. It is reset if the
                    // call reports failure.
                    pendingCombineAfterPromotion = true
                    if (!viewModel.clearPromotionsForCombinePay()) {
                        PromotionLog.w("[结算]-清除促销失败，结算会话已失效", tag = "SettlementHome")
                        pendingCombineAfterPromotion = false
                        getString(cn.pelvidor.lib.common.R.string.common_settlement_session_invalid_retry).toastBlack()
                    }
                })
            }.show(supportFragmentManager)
    }

    /**
     * While pricing is still calculating, the badge and pay-mode rows are left as they were.
     */
    private fun renderPromotionState(state: CheckoutSessionState) {
        if (state.pricingStatus == CheckoutPricingStatus.CALCULATING) {
            PromotionLog.d("[结算]-促销算价中，跳过促销状态渲染 orderNo=${state.orderNo}", "SettlementHome")
            return
        }
        // Entries with activityType "10" (labelled member price in setPriceDiscountData) are not
        // counted. Example: 3 applicable and 1 hit show the "available" text; 1 applicable and 1
        // hit show the selected count 1.
        val hitCount = state.hitActivities.count { activity -> activity.activityType != "10" }
        val availableCount = state.promotionActivities.count { activity ->
            activity.applicable == 1 && activity.activityType != "10"
        }
        binding.tvCouponCount.visibility = if (availableCount > 0 || hitCount > 0) View.VISIBLE else View.GONE
        binding.tvCouponCount.text = if (availableCount > hitCount) {
            getString(cn.pelvidor.lib.common.R.string.common_settlement_promotion_available)
        } else {
            getString(cn.pelvidor.lib.common.R.string.common_settlement_promotion_selected_count, hitCount)
        }
        val selected = hitCount > 0
        binding.tvCoupon.isChecked = selected
        // Rebinds every pay-mode row against the new promotion state.
        binding.rvPayMode.bindingAdapter.notifyDataSetChanged()
        // Hit promotions force the screen back to single mode, except while a combine switch is
        // waiting for its recalculation.
        if (selected && viewModel.isCombinePay.value == true && !pendingCombineAfterPromotion) {
            checkPayMode(false)
        }
    }

    /**
     * Resumes the action saved from a conflict dialog. Nothing happens without a pending action. A
     * calculating state keeps the action. Any status other than READY drops both pending actions
     * and toasts the pricing error, or a generic message.
     */
    private fun resumePendingPromotionAction(state: CheckoutSessionState) {
        val pendingPayModeSign = pendingPromotionPayModeSign
        if (pendingPayModeSign == null && !pendingCombineAfterPromotion) {
            return
        }
        if (state.pricingStatus == CheckoutPricingStatus.CALCULATING) {
            PromotionLog.d("[结算]-促销算价中，保留待续操作 orderNo=${state.orderNo}", "SettlementHome")
            return
        }
        if (state.pricingStatus != CheckoutPricingStatus.READY) {
            PromotionLog.w(
                "[结算]-促销重算未成功，取消待续操作 orderNo=${state.orderNo}, status=${state.pricingStatus}, error=${state.pricingError}",
                tag = "SettlementHome"
            )
            pendingPromotionPayModeSign = null
            pendingCombineAfterPromotion = false
            (state.pricingError ?: getString(cn.pelvidor.lib.common.R.string.common_settlement_promotion_recalculate_failed)).toastBlack()
            return
        }
        // A pending combine switch takes precedence, and when it is set any pending pay mode is
        // not replayed on this pass.
        if (pendingCombineAfterPromotion) {
            pendingCombineAfterPromotion = false
            // Hit promotions are checked again after recalculation. The switch to combined mode
            // happens only if none remain.
            if (viewModel.hitPromotionActivities().isEmpty()) {
                PromotionLog.d("[结算]-促销已清除，切换组合支付", "SettlementHome")
                checkPayMode(true)
            } else {
                PromotionLog.w("[结算]-重算后仍有命中促销，阻止切换组合支付", tag = "SettlementHome")
                getString(cn.pelvidor.lib.common.R.string.common_settlement_promotion_blocks_combine_payment).toastBlack()
            }
            return
        }
        if (pendingPayModeSign != null) {
            val pmSign = pendingPayModeSign
            val payMethodId = viewModel.payMethodId(pmSign)
            // The remaining promotions may still exclude this payment method, and in that case the
            // replay is abandoned.
            if (!viewModel.isPromotionPayMethodSupported(payMethodId)) {
                PromotionLog.w(
                    "[结算]-待续支付方式与剩余促销不兼容，放弃续接 payMethodId=$payMethodId",
                    tag = "SettlementHome"
                )
                pendingPromotionPayModeSign = null
                getString(cn.pelvidor.lib.common.R.string.common_settlement_current_payment_promotion_unsupported).toastBlack()
                return
            }
            pendingPromotionPayModeSign = null
            val payModes = binding.rvPayMode.models?.filterIsInstance<CombinePayMode>()
                ?: emptyList()
            val payModeIndex = payModes.indexOfFirst { it.pmSign == pmSign }
            if (payModeIndex >= 0) {
                PromotionLog.d("[结算]-恢复待续支付方式点击 pmSign=${pmSign}", "SettlementHome")
                // The replay is posted to the list's message queue so it runs after this observer
                // callback. It uses the index in the current models, because the list may have
                // changed during repricing.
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
        // Unlike pay-mode taps, a barcode method id that has not loaded aborts the scan payment
        // here. After the user confirms removal of conflicting promotions, only repricing starts
        // and scanCode is not kept, so payment begins only with a new scan.
        PromotionLog.d("[结算]-校验扫码支付促销限制", "SettlementHome")
        val barcodePayMethodId = viewModel.payMethodId(PayMode.BARCODE.pmSign)
        if (barcodePayMethodId == null) {
            PromotionLog.w(
                "[结算]-扫码支付方式ID尚未加载，终止本次支付",
                tag = "SettlementHome"
            )
            getString(cn.pelvidor.lib.common.R.string.common_settlement_scan_payment_promotion_unsupported).toastBlack()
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
                    if (viewModel.resolvePromotionPaymentConflict(barcodePayMethodId)) {
                        getString(cn.pelvidor.lib.common.R.string.common_zzqhhdqsh).toastBlack()
                    } else {
                        PromotionLog.w("[结算]-移除扫码支付冲突促销失败，结算会话已失效", tag = "SettlementHome")
                        getString(cn.pelvidor.lib.common.R.string.common_settlement_session_invalid_retry).toastBlack()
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
        // A fresh snapshot is required before the lock is taken, so a blocked snapshot leaves
        // isPaying untouched.
        val hasSnapshot = preparePaymentSnapshot()
        if (!hasSnapshot) {
            logD("[结算]-扫码支付快照不可用，终止本次支付")
            return
        }

        logD("[结算]-支付快照已就绪，发起扫码支付")
        isPaying = true
        // A single barcode payment for the full payable amount, which getPrePayData takes from the
        // snapshot.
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
            // The view model's flag is updated first, and the indicator views and adapter mode
            // follow. Switching to single mode also unchecks every selected payment mode.
            viewModel.updateIsCombinePay(isCombinePayMode)
            vSelectSingle.visibility = if (!isCombinePayMode) View.VISIBLE else View.GONE
            vSelectCombine.visibility = if (isCombinePayMode) View.VISIBLE else View.GONE
            if (isCombinePayMode) {
                rvPayMode.bindingAdapter.singleMode = false
            } else {
                rvPayMode.bindingAdapter.singleMode = true
                rvPayMode.bindingAdapter.checkedAll(false)
            }
        }
    }

    /**
     * The offline QR code cannot be used with member points deduction, and it needs a ready
     * snapshot.
     */
    private fun showQrPayDialog() {
        if (!preparePaymentSnapshot()) return
        if (hasMemberPointsDeduction()) {
            toastBlack("离线码支付不支持会员积分抵扣，请选择其他支付方式")
            return
        }
        val payDialog = QrcodePayDialog.newInstance(getPayAfterTotalFee())
        // The dialog reports terminal time, trace and merchant id. The auto case commits the QR
        // flow in the lifecycle scope. The other case locks the screen and queries the result by
        // trace, storing the merchant id as outTradeNo.
        payDialog.queryCallBack = { terminalTime, terminalTrace, auto, merchantId ->
            if (auto) {
                logD("[结算]-发起离线码支付")
                scopeLife {
                    qrPayCommitFlow(payDialog, terminalTime, terminalTrace, merchantId)
                }
            } else {
                logD("[结算]-发起二维码支付")
                isContinuePaying = true
                isPaying = true
                toQueryResultByTrace(
                    getPrePayData(
                        CombinePayMode(
                            PayMode.QR,
                            name = "离线码支付",
                            amount = getDiscountAfterTotalFee(),
                            pmSign = PayMode.QR.pmSign,
                            terminalTime = terminalTime,
                            terminalTrace = terminalTrace,
                            outTradeNo = merchantId
                        )
                    )
                )
            }
        }
        // Cancelling the QR dialog clears the order's payment-active mark and closes the
        // settlement screen.
        payDialog.onCancel = {
            logD("[结算]-取消二维码支付")
            resetPaymentActive()
            finishCancelPay()
        }
        payDialog.show(supportFragmentManager)
    }

    private fun toScanPay() {
        if (!preparePaymentSnapshot()) return
        logD("[结算]-发起扫码支付")
        // N8 devices pay by NFC with isNfcPay = false, which again excludes points deduction.
        // Other devices open the scanner, passing the combined selection, or null for single mode.
        if (isN8()) {
            if (hasMemberPointsDeduction()) {
                toastBlack("碰一碰不支持会员积分抵扣，请选择其他支付方式")
                return
            }
            logD("[结算]-N8设备发起碰一下支付")
            toNfcPay(isNfcPay = false)
        } else {
            isContinuePaying = true
            isPaying = true
            if (viewModel.isCombinePay.value == true) {
                toScanCode(viewModel.payDetailList.value)
            } else {
                toScanCode(null)
            }
        }
    }

    /**
     * The login lambda runs at once only when the session already has a member. Otherwise the user
     * is sent to a login path, after any active override has been cleared through
     * checkMemberAdjusted.
     */
    private fun goLoginMember(
        showAutoPay: Boolean = false,
        login: (() -> Unit)? = null
    ) {
        if (viewModel.getCheckoutState()?.member != null) {
            login?.invoke()
            return
        }
        supportFragmentManager.checkMemberAdjusted(viewModel.updatePriceData.value?.first == true, {
            logD("[结算]-跳转会员登录")
            viewModel.setUpdatePriceData(false, null, null)
            when {
                // Only single-mode auto-pay logins go through checkMemberIsOpen with
                // GoLoginMemberAction. All other logins open the member search screen for this
                // session.
                showAutoPay && viewModel.isCombinePay.value == false -> {
                    supportFragmentManager.checkMemberIsOpen(GoLoginMemberAction(this@SettlementHomeActivity))
                }

                else -> {
                    MemberCommonActivity.startSearch(
                        this@SettlementHomeActivity,
                        showAutoPay = showAutoPay,
                        sessionId = checkoutSessionId
                    )
                }
            }
        })
    }

    /**
     * 会员登录后自动触发一次会员支付
     */
    private fun startMemberAutoPay() {
        // Auto pay needs a bound member and a live session. It is skipped while a payment or auto
        // pay is already running, unless the mode is explicitly single (null counts as not
        // single), and unless the login-and-pay switch is on.
        val member = viewModel.getCheckoutState()?.member ?: return
        val session = CheckoutSessionManager.find(checkoutSessionId) ?: return
        if (
            isPaying ||
            isMemberAutoPayInProgress ||
            viewModel.isCombinePay.value != false ||
            !MemberCache.isLoginAnToPaySwitch
        ) return
        // The guards and loading are set before the coroutine starts. paymentFlowHandled records
        // whether a later path took over resetting, and otherwise finally calls
        // resetMemberAutoPay, including after a timeout or any early return.
        isMemberAutoPayInProgress = true
        isPaying = true
        loading(true)
        var paymentFlowHandled = false
        scopeLife {
            // Waits up to 15000 ms for pricing to settle after login. A null result means timeout,
            // and the user has to tap member pay again.
            val state = withTimeoutOrNull(15000.toDuration(DurationUnit.MILLISECONDS)) {
                awaitPricingSettled(session)
            }
            if (state == null) {
                toastBlack("会员优惠计算超时，请重新点击会员支付")
                return@scopeLife
            }
            // The wait is abandoned silently if the member, the payment mode or the order number
            // changed in the meantime.
            if (
                !CheckoutMemberBinding.sameMember(viewModel.getCheckoutState()?.member, member) ||
                viewModel.isCombinePay.value != false ||
                state.orderNo != viewModel.getCheckoutState()?.orderNo
            ) return@scopeLife
            if (!preparePaymentSnapshot()) return@scopeLife
            val snapshot = paymentSnapshotOrThrow()
            // Example: payable 88.00 with a balance of 50.00 opens the insufficient-balance flow.
            // A negative balance is clamped to zero, so it always counts as insufficient for a
            // positive amount.
            val payableAmount = snapshot.payableAmount.toBigDecimal()
            val memberBalance = member.balance.toSafeBigDecimal().max(BigDecimal.ZERO)
            // 确保会员余额足够支付
            if (memberBalance < payableAmount) {
                resetMemberAutoPay()
                paymentFlowHandled = true
                showMemberBalanceInsufficient(UnionPayResult(isMemberBalanceInsufficient = true))
                return@scopeLife
            }
            // This check comes after the balance check. With payable 0 and balance 0, 0 < 0 is
            // false, so execution reaches this toast.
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
                name = PayMode.MEMBER.payName,
                amount = snapshot.payableAmount,
                pmSign = PayMode.MEMBER.pmSign
            )
            val prePayData = getPrePayData(bean)
            // Set before the call because each callback resets or finishes through its handler, so
            // the finally block must not reset a second time.
            paymentFlowHandled = true
            // 会员支付
            memberPayViewModel.executeMemberUnionPay(
                paidAmt = snapshot.payableAmount,
                paymentOrderNo = snapshot.orderNo,
                pricingSnapshot = snapshot,
                onSuccess = {
                    it?.let(MemberAutoPayResultHandler(bean, this@SettlementHomeActivity, prePayData))
                },
                onFailure = {
                    MemberAutoPayResetAction(this@SettlementHomeActivity)()
                },
                onOtherPay = {
                    MemberAutoPayCancelAction(this@SettlementHomeActivity)()
                },
            )
        }.finally {
            if (!paymentFlowHandled) {
                resetMemberAutoPay()
            }
        }
    }

    /**
     * Public so the auto-pay handler objects can release the guards, the order's payment-active
     * mark and the loading state together.
     */
    fun resetMemberAutoPay() {
        isMemberAutoPayInProgress = false
        isPaying = false
        resetPaymentActive()
        loading(false)
    }

    override fun loadData() {
        super.loadData()

        // Member-logout warnings are driven from the same session state flow.
        observeMemberLogoutWarning(viewModel.sessionState.asFlow(), supportFragmentManager)

        // These collectors run only while the activity is at least started.
        launchWhenStarted {
            launch { PayModeRenderer(binding, this@SettlementHomeActivity).render() }
            launch { LoadingStateObserver(this@SettlementHomeActivity).observe() }
        }

        binding.apply {
            scopeLife {
                memberInfoView.updateMemberData(viewModel.getCheckoutState()?.member)
            }

            // 混合支付时显示确认按钮
            viewModel.isCombinePay.observe(this@SettlementHomeActivity) { isCombinePay ->
                logD("isCombinePay:" + (isCombinePay == true))
                // The confirm button exists only for combined payment. Single-mode taps pay
                // immediately.
                binding.tvConfirm.isVisible = isCombinePay == true
            }

            viewModel.sessionState.observe(this@SettlementHomeActivity) { state ->
                logD("接收到 sessionState")
                // The notice is offered on every emission. showPromotionEndedNotice lets
                // CheckoutSessionManager decide whether it still needs showing.
                state.endedPromotionNotice?.let { notice ->
                    showPromotionEndedNotice(state.orderNo, notice)
                }
                // A retained snapshot that no longer matches the new state is dropped here, so
                // paymentSnapshotOrThrow builds a fresh one.
                pendingPaymentSnapshot = pendingPaymentSnapshot?.takeIf {
                    CheckoutPaymentSnapshotFactory.isCurrent(it, state)
                }
                binding.memberInfoView.updateMemberData(state.member)
                // The order matters: promotions are rendered and overpaid selections cleared
                // before the totals are drawn, and pending actions resume last so a replayed click
                // sees the updated screen.
                renderPromotionState(state)
                clearOverpaidCombineSelection(state)

                //更新总金额
                SpanUtils.with(tvTotalPrice)
                    .append(StringUtils.getString(cn.pelvidor.lib.common.R.string.common_rmb))
                    .setFontSize(16.getDimenSp().toInt())
                    .append(getDiscountAfterTotalFee())
                    .setFontSize(25.getDimenSp().toInt())
                    .create()

                updateRemainingTextView()
                renderOriginalAmount()
                resumePendingPromotionAction(state)
            }

            viewModel.priceDiscountList.observe(this@SettlementHomeActivity) { priceDiscountList ->
                logD("priceDiscountList:" + priceDiscountList.toGsonString())
                setPriceDiscountData(priceDiscountList)
                //更新总金额
                SpanUtils.with(tvTotalPrice)
                    .append(StringUtils.getString(cn.pelvidor.lib.common.R.string.common_rmb))
                    .setFontSize(16.getDimenSp().toInt())
                    .append(getDiscountAfterTotalFee())
                    .setFontSize(25.getDimenSp().toInt())
                    .create()
                updateRemainingTextView()
            }

            // 优惠数据
            viewModel.promotionData.observe(this@SettlementHomeActivity) { promotionData ->
                PromotionDataLogger(promotionData)
            }
            // 积分数据
            viewModel.pointsDeduction.observe(this@SettlementHomeActivity) { pointsDeduction ->
                PointsDeductionLogger(pointsDeduction)
            }
            // 改价数据
            viewModel.updatePriceData.observe(this@SettlementHomeActivity) { updatePriceData ->
                UpdatePriceDataHandler(this)(updatePriceData)
            }
            // 抹掉角
            viewModel.dropJiao.observe(this@SettlementHomeActivity) { dropJiao ->
                DropJiaoDataHandler(this)(dropJiao)
            }
            // 抹掉分
            viewModel.dropFen.observe(this@SettlementHomeActivity) { dropFen ->
                DropFenStatusCallback(this)(dropFen)
            }
            // 支付明细
            viewModel.payDetailList.observe(this@SettlementHomeActivity) { payDetailList ->
                logD("payDetailList:" + payDetailList.toGsonString())
                // The remaining-amount row shows only when there are details and something is
                // still unpaid.
                binding.vLine2.isVisible = payDetailList.isNotEmpty()
                // 有支付明细且仍有待支付金额时显示剩余金额
                binding.llRemainingAmount.isVisible = payDetailList.isNotEmpty()
                        && getPayAfterTotalFee().toDouble() > 0
                rvOperate.setModels(payDetailList)
                updateRemainingTextView()
            }

            // The stored default rounding is applied once at load, and only when the rounding
            // yields a positive amount.
            when (XCache.moLingType) {
                MoLingType.Mojiao -> {
                    val dropJiao = getDiscountAfterTotalFee().toDouble().dropJiao()
                    if (dropJiao.toDouble() > 0) {
                        viewModel.setDropJiaoData(true, dropJiao)
                    }
                }

                MoLingType.Mofen -> {
                    val dropFen = getDiscountAfterTotalFee().toDouble().dropFen()
                    if (dropFen.toDouble() > 0) {
                        viewModel.setDropFenData(true, dropFen)
                    }
                }

                else -> {}
            }

            ivPrint.isSelected = XCache.printSaleTicker
            // Runs after all observers are registered, so any changes it makes are rendered.
            viewModel.syncLegacyMemberDiscountFromOrder()
        }
    }

    private fun showPromotionEndedNotice(
        orderNo: String?,
        notice: CheckoutPromotionEndedNotice
    ) {
        // Showing a dialog after state is saved would fail, so in that case the notice is left
        // unclaimed for a later emission.
        if (isFinishing || supportFragmentManager.isStateSaved) return
        // Only the first claim of a notice id for an order wins, so each notice is shown once, and
        // it is consumed when the dialog is dismissed.
        if (!CheckoutSessionManager.claimPromotionEndedNotice(orderNo, notice.noticeId)) return
        PromotionEndedDialog.from(notice).apply {
            onDismiss = { viewModel.consumePromotionEndedNotice(notice.noticeId) }
            show(supportFragmentManager)
        }
    }

    /**
     * Single mode opens the member pay screen for the snapshot's payable amount, with the
     * write-off switch set while an override is active. Combined mode runs the union payment for
     * the given amount, with an empty amount sent as "0".
     */
    private fun goMemberPay(amount: String = "", pre: PrePayFlowAndDiscountBean? = null) {
        logD("[结算]-发起会员支付")
        if (viewModel.isCombinePay.value == false) {
            //单一支付（单一会员支付）
            isPaying = true
            toMemberPay(
                MemberPayParam(
                    checkoutSessionId,
                    paymentSnapshotOrThrow().payableAmount,
                    viewModel.getCheckoutState()?.orderNo,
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
                    { result ->
                        isPaying = false
                        logD("[结算]-会员聚合支付成功:${pre?.orderNo}")
                        result?.let(MemberPayResultHandler(pre, this@SettlementHomeActivity))
                    },
                    onFailure = {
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
        // Does nothing when there is no state or order number.
        viewModel.getCheckoutState()?.orderNo?.let { orderNo ->
            CheckoutSessionManager.setPaymentActive(orderNo, false)
        }
    }

    override fun initListener() {
        super.initListener()

        // Hardware scan results are ignored while a payment is active. The current pay details are
        // passed so the handler can see a combined selection, and the member view is refreshed
        // after a member logs in.
        onScanResult(this) { result ->
            logD("[结算]-收到扫码结果")
            if (isPaying) return@onScanResult

            if (!preparePaymentSnapshot()) {
                return@onScanResult
            }

            memberPayViewModel.handleScanMemberCodeResult(
                sessionId = checkoutSessionId,
                fragmentManager = supportFragmentManager,
                scanCode = result,
                allowPayment = true,
                paidAmt = paymentSnapshotOrThrow().payableAmount,
                otherScanCode = ScanCodeHandler(this),
                payModes = viewModel.payDetailList.value,
                discountList = viewModel.currentDiscounts(),
                remark = binding.tvRemark.textStr(),
                pricingSnapshot = paymentSnapshotOrThrow(),
                loginInMemberSuccess = {
                    binding.memberInfoView.updateMemberData(viewModel.getCheckoutState()?.member)
                }
            )
        }

        // 监听会员登录状态变化
        receiveEvent<AppEvent.MemberLoginStatusChangeEvent> {
            // Events for other sessions are ignored. When the member is gone, the member payment
            // mode is unchecked and zeroed, its pay detail removed, and points deduction cleared.
            if (it.sessionId != checkoutSessionId) return@receiveEvent

            binding.memberInfoView.updateMemberData(viewModel.getCheckoutState()?.member)

            if (viewModel.getCheckoutState()?.member == null) {
                binding.rvPayMode.models?.forEachIndexed { index, item ->
                    if (item is CombinePayMode && item.pmSign == PayMode.MEMBER.pmSign) {
                        binding.rvPayMode.bindingAdapter.setChecked(index, false)
                        /*
                            去除选中状态
                         */
                        item.isChecked = false
                        item.amount = "0"
                    }
                }
                /*
                    清空会员支付方式缓存
                 */
                viewModel.payDetailList.value?.find {
                    it.pmSign == PayMode.MEMBER.pmSign
                }?.let { payDetail ->
                    viewModel.removePayDetail(payDetail)
                }

                // 如果会员被取消，那么积分抵扣数据需要改掉
                viewModel.setPointsDeductionData(false, null)

            }

        }

        // 会员的余额和积分发生了变，此处需要检查发生变化的是不是被支付的会员，如果是的话，那么其信息需要更新

        receiveEvent<AppEvent.MemberBalanceAndScoreChangeEvent> {
            val checkoutState = viewModel.getCheckoutState()
            // The event identifies the member by id or card number. Only the bound member's change
            // refreshes the view.
            if (CheckoutMemberBinding.matches(checkoutState?.member, it.memberIdOrCardNo)) {
                binding.memberInfoView.updateMemberData(checkoutState?.member)
            }
        }

        receiveEvent<AppEvent.MemberDiscountStatusChangeEvent> {
            // A changed member discount reprices the order, so any whole-order override is
            // dropped.
            if (it.sessionId != checkoutSessionId) return@receiveEvent

            // 会员折扣变化，此处需要重新计算折扣价格，支付价格
            viewModel.setUpdatePriceData(false, null, null)

        }

    }

    /**
     * Remaining amount is the payable amount minus every pay detail. Example: payable 100 with
     * details 30 and 20 leaves 50, and overpayment gives a negative result. Each amount must be a
     * numeric string, because toBigDecimal throws otherwise.
     */
    private fun getPayAfterTotalFee(): String {
        val payFee = viewModel.payDetailList.value?.sumOf {
            it.amount.toBigDecimal()
        }?.toDouble() ?: 0.0
        return Arith.sub(getDiscountAfterTotalFee().toDouble(), payFee.toDouble())
            .toBigDecimalWithScale().toString()
    }

    /**
     * Nothing is updated when the view model has no original amount, and the previous text stays.
     */
    fun renderOriginalAmount() {
        val original = viewModel.currentOriginalAmount() ?: return
        binding.tvOriginAmount.text =
            original.toBigDecimalWithScale()
                .toPlainString()
                .addRmbLabel()
    }

    /**
     * Every call resets the fold arrow to collapsed. No discounts hides the section. One discount
     * shows its name, amount and a cancel button. Several discounts show the summed total, and the
     * detail list stays hidden until it is unfolded.
     */
    private fun setPriceDiscountData(discounts: List<DiscountBean>) {
        binding.apply {
            vLine1.gone()
            ivFoldDiscount.isSelected = false
            ivFoldDiscount.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_down_arrow)
            when (discounts.size) {
                0 -> {
                    llOrginTotalAmount.gone()
                    llPriceDiscount.gone()
                    rvDiscountDetail.gone()
                }

                1 -> {
                    vLine1.show()
                    llOrginTotalAmount.show()
                    llPriceDiscount.show()
                    ivFoldDiscount.gone()
                    tvCancelDiscount.show()
                    val type = discounts.firstOrNull()?.activityType
                    // A non-blank activity name wins, and otherwise the type code picks a fixed
                    // label.
                    tvDiscountName.text = discounts.firstOrNull()
                        ?.activityName
                        ?.takeIf { it.isNotBlank() }
                        ?: when (type) {
                        "1" -> "抹分优惠"
                        "2" -> "抹角优惠"
                        "3", "4", "5" -> "改价优惠"
                        "6" -> getString(cn.pelvidor.lib.common.R.string.common_settlement_discount_gift)
                        "7" -> getString(cn.pelvidor.lib.common.R.string.common_settlement_discount_product_promotion)
                        "8" -> "商品改价"
                        "9" -> "优惠券优惠"
                        "10" -> "会员价优惠"
                        "11" -> "积分抵扣"
                        else -> "其他"
                    }
                    // 单条原值在会员积分抵扣场景下，按积分抵扣折算分数展示
                    val discountAmt = discounts.firstOrNull()?.discountAmt
                    // For type "11" the member converts the amount into points, shown with zero
                    // decimals next to the money value.
                    tvDiscountAmount.text = if (type == "11") {
                        "-${discountAmt.addRmbLabel()}(${
                            viewModel.getCheckoutState()?.member?.getAmtDeductionScore(discountAmt).toBigDecimalWithScale(0).toPlainString()
                        }积分)"
                    } else {
                        "-${discountAmt.addRmbLabel()}"
                    }
                    tvCancelDiscount.isVisible = discounts.firstOrNull()?.canCancel == true
                    // CancelAllDiscountsClickListener receives the same list that was rendered.
                    tvCancelDiscount.setOnClickListenerFilterFast(block = CancelAllDiscountsClickListener(discounts, this@SettlementHomeActivity))
                    rvDiscountDetail.gone()
                    rvDiscountDetail.models = mutableListOf()
                }

                else -> {
                    vLine1.show()
                    llOrginTotalAmount.show()
                    llPriceDiscount.show()
                    ivFoldDiscount.show()
                    tvDiscountName.text = "优惠总额"
                    // Sums every discount, member-price entries included, unlike the fallback in
                    // getDiscountAfterTotalFee.
                    tvDiscountAmount.text = "-" + discounts.sumOf { it.discountAmt.toBigDecimal() }
                        .toString().addRmbLabel()
                    tvCancelDiscount.gone()
                    rvDiscountDetail.gone()
                    rvDiscountDetail.models = discounts.toMutableList()
                }
            }
        }

    }

    /**
     * 改价前确认：
     * - 如果已整单改价，先确认撤销整单改价；
     * - 确认后清空整单改价数据；
     * - 然后继续执行 action。
     */
    fun confirmOrderAdjustmentBeforePriceChange(action: () -> Unit) {
        // Without an active override, checkOrderAdjusted receives false and presumably runs action
        // directly. With one, cancelAdjustment clears it before action.
        checkOrderAdjusted(
            supportFragmentManager,
            viewModel.updatePriceData.value?.first == true,
            cancelAdjustment = {
                PromotionLog.d(
                    "[结算]-撤销优惠项前撤销整单改价",
                    "SettlementHome",
                )
                viewModel.setUpdatePriceData(false, null, null)
            },
            action = action,
        )
    }

    /**
     * A positive remainder disables confirm and shows it in the button, with the amount wrapped in
     * # marks for buildSpanned's two colors. Zero or negative enables "collect now".
     */
    private fun updateRemainingTextView() {
        binding.apply {
            if (getPayAfterTotalFee().toDouble() > 0) {//还需收款
                tvConfirm.text = ("还需收款：#" + getPayAfterTotalFee().addRmbLabel() + "#").buildSpanned(
                    cn.pelvidor.lib.uikit.R.color.uikit_black_666666,
                    cn.pelvidor.lib.uikit.R.color.uikit_f33b04
                )
                tvConfirm.isEnabled = false
                tvConfirm.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_d0d9e8))
                tvRemainingTip.text = getPayAfterTotalFee().addRmbLabel()
            } else {
                tvConfirm.text = ("立即收款")
                tvConfirm.isEnabled = true
                tvConfirm.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_white))
                tvConfirm.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
            }
        }
    }

    /**
     * Returns the payable amount as a string. Example of the fallback: receiveAmt 120 with
     * discounts of 10 (type "9") and 5 (type "10") gives 110, because member-price entries are
     * excluded. A missing receiveAmt counts as 0.
     */
    fun getDiscountAfterTotalFee(): String {
        // 优先使用最新 payableAmount。
        val latest = viewModel.currentPayableAmount()
        if (latest != null) return latest.toBigDecimalWithScale().toPlainString()

        // 兜底：receiveAmt - 优惠总额（排除会员价）。
        val disAmount: Double = viewModel.currentDiscounts()
            .filter { it.activityType != "10" }
            .sumOf { it.discountAmt.toBigDecimal() }
            .toDouble()
        return Arith.sub(OrderManager.xOrder?.receiveAmt?.toDoubleOrNull() ?: 0.0, disAmount)
            .toBigDecimalWithScale().toString()
    }

    /**
     * 返回支付流程请求数据
     * @param singlePayBean 单一支付请求参数
     * @return 支付流程及优惠信息
     */
    fun getPrePayData(singlePayBean: CombinePayMode? = null): PrePayFlowAndDiscountBean {
        // Throws through paymentSnapshotOrThrow when no snapshot can be built, so callers prepare
        // one first. The passed bean is changed in place, and the order number falls back to ""
        // when OrderManager has no order.
        singlePayBean?.let {  logD("singlePayBean: ${it.toGsonString()}") }
        val checkoutState = paymentSnapshotOrThrow()
        // 单一支付时直接以当前可支付金额作为支付金额，组合支付则保持用户在分支明细中的输入金额。
        singlePayBean?.amount = checkoutState.payableAmount
        return CheckoutPaymentCoordinator.createRequest(
            orderNo = OrderManager.xOrder?.orderNo ?: "",
            totalFee = checkoutState.payableAmount,
            payList = singlePayBean?.let { mutableListOf(it) } ?: viewModel.payDetailList.value,
            discountList = viewModel.currentDiscounts(),
            remark = binding.tvRemark.textStr(),
            pricingSnapshot = checkoutState
        )
    }

    // 发起支付前先生成结账快照，无法生成时提示原因。
    fun preparePaymentSnapshot(): Boolean {
        // A ready snapshot is retained for later steps. A blocked one clears the retained snapshot
        // and shows the reason.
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
        // Reuses the retained snapshot only while it matches the current session state. When it
        // does not, or there is no state, a new one is created, and a blocked result throws
        // IllegalStateException with the reason.
        val currentState = viewModel.getCheckoutState()
        val retained = pendingPaymentSnapshot
            ?.takeIf { snapshot -> currentState?.let { CheckoutPaymentSnapshotFactory.isCurrent(snapshot, it) } == true }
        if (retained != null) return retained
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
        // Priority: a barcode entry hands the whole combined payment to the scan flow. Otherwise a
        // member entry runs the member union payment for its amount. Otherwise the flows are saved
        // directly and the screen finishes.
        logD("[结算]-发起组合支付")
        val ifScanPay =
            pre.flowList?.find { it.pmSign == PayMode.BARCODE.pmSign } != null // 包含扫码支付
        val ifMemberPay =
            pre.flowList?.find { it.pmSign == PayMode.MEMBER.pmSign } != null // 包含会员余额支付
        if (ifScanPay) {
            logD("[结算]-组合支付包含扫码支付")
            toScanPay()
        } else if (ifMemberPay) {
            logD("[结算]-组合支付包含会员支付")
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
        // Both the points used and their money value must be positive for deduction to count.
        val checkoutState = viewModel.getCheckoutState() ?: return false
        val member = checkoutState.member ?: return false
        return member.scorePaid.toSafeBigDecimal().signum() > 0 && member.scoreAmtPaid.toSafeBigDecimal().signum() > 0
    }

    /**
     * 处理会员支付结果
     */
    fun handlerMemberPayResult(result: UnionPayResult?) {
        // 如果是会员的余额支付，处理实付金额
        result?.let {
            // Points-deduction data is refreshed from the member on every result. The result then
            // takes one of three paths: insufficient balance, a combined payment, or a single
            // member payment.
            val checkoutState = viewModel.getCheckoutState()
            val memberInfo = checkoutState?.member
            val memberBalance = memberInfo?.balancePaid.empty2Str("0")

            // 积分抵现：requirePoints 大于0 且 scoreAmtPaid 大于0
            val requirePoints = memberInfo?.scorePaid.toSafeBigDecimal()
            val hasUsedIntegral = requirePoints > BigDecimal.ZERO && memberInfo?.scoreAmtPaid.toSafeBigDecimal() > BigDecimal.ZERO
            viewModel.setPointsDeductionData(hasUsedIntegral, memberInfo?.scoreAmtPaid)
            logD("是否使用了积分抵扣： $hasUsedIntegral")
            if (it.isMemberBalanceInsufficient) {
                // 余额支付不足
                isPaying = false
                resetPaymentActive()
                showMemberBalanceInsufficient(it)
            } else if (it.isCombinePay) {
                // 订单剩余待收金额
                val waitPayFee = it.combinePayResetAmt.toBigDecimalWithScale().toPlainString().ignoreZero()
                logD("订单剩余金额=$waitPayFee，组合支付已收款=${it.isCombinePaySuccess}")
                // After a successful combined charge, the balance actually paid is used. Otherwise
                // the usable balance is capped by the payable amount. Example: payable 100 and
                // balance 40 preselect member 40 and toast the remaining amount.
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
                // The barcode mode is prefilled with the remainder only after a successful charge,
                // and only when nothing was selected yet.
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
                // The member mode is selected only for a positive amount.
                if (memberIndex >= 0 && memberSelectAmount.signum() > 0) {
                    // 选中会员支付方式，并设置金额
                    currentList?.getOrNull(memberIndex)?.apply {
                        amount = memberPayAmount.ignoreZero()
                        isChecked = true
                        logD("选中会员支付: name=${this.name}, amount=${this.amount}")
                    }
                    binding.rvPayMode.bindingAdapter.setChecked(memberIndex, true)
                }

                // 强制刷新整个列表
                refreshPayModeList()

                // After a successful charge, the request is built from the current pay details.
                // The member flow is stamped with the trace, time and out-trade number of the
                // completed charge, then saved, and the screen finishes.
                if (it.isCombinePaySuccess) {
                    val discounts = viewModel.currentDiscounts()
                    val paymentState = paymentSnapshotOrThrow()
                    val payRequest = CheckoutPaymentCoordinator.createRequest(
                        orderNo = OrderManager.xOrder?.orderNo ?: "",
                        totalFee = paymentState.payableAmount,
                        payList = viewModel.payDetailList.value,
                        discountList = discounts,
                        remark = binding.tvRemark.textStr(),
                        pricingSnapshot = paymentState
                    )
                    payRequest.flowList?.firstOrNull { flow -> flow.mode == PayMode.MEMBER }?.let { flow ->
                        flow.terminalTrace = it.terminalTrace.orEmpty()
                        flow.terminalTime = it.terminalTime.orEmpty()
                        flow.outTradeNo = it.memberOutTradeNo
                    }
                    isContinuePaying = true
                    memberPayViewModel.savePayFlowToDb(payRequest) { finishPayResult() }
                } else {
                    toastBlack("还需收款${waitPayFee.addRmbLabel()}，请组合支付")
                }
            } else {
                // A single payment is recorded only when a positive balance was actually paid, and
                // the lock and loading are released after recording.
                if (memberBalance.toSafeBigDecimal() > BigDecimal.ZERO) {
                    logD("单一支付，使用会员余额支付成功")
                    // 正常单一支付流程
                    isContinuePaying = true
                    scopeLife {
                        recordMemberPayResult(it, memberBalance)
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
        // Examples: payable 0 or less gives 0. An empty balancePaid with balance 30 and payable 50
        // gives 30. balancePaid 80 with payable 50 gives 50. A negative balance gives 0.
        if (payableAmt.max(BigDecimal.ZERO).signum() == 0) return BigDecimal.ZERO

        val memberBalance = memberInfo?.balancePaid
            .takeIf { !it.isNullOrEmpty() }
            ?.toSafeBigDecimal()
            ?: memberInfo?.balance.toSafeBigDecimal()

        return memberBalance
            .max(BigDecimal.ZERO)
            .min(payableAmt.max(BigDecimal.ZERO))
    }

    /**
     * Handles every IScannerController call on this activity's behalf.
     */
    private val scannerController = ScannerControllerImpl()

    /**
     * 会员余额不足，弹出相应弹窗
     */
    fun showMemberBalanceInsufficient(params: UnionPayResult) {
        // Needs a live session with a bound member. The paying lock and loading cover the whole
        // insufficient-balance flow and are released in finally.
        val session = CheckoutSessionManager.find(checkoutSessionId) ?: return
        val member = session.state.value.member ?: return
        val orderNo = session.state.value.orderNo
        isPaying = true
        loading(true)
        scopeLife {
            memberBalanceInsufficientFlow(orderNo, member, session, params)
        }.finally {
            isPaying = false
            loading(false)
        }
    }

    /**
     * Lets the controller interfaces reach this activity as their context.
     */
    override val context: Context
        get() = this

    /**
     * These overrides give the controller interfaces the launchers registered above, so every
     * result lands in this activity's callbacks.
     */
    override fun resultLauncher(): ActivityResultLauncher<Intent> {
        return launcher
    }

    override fun scanLauncher(): ActivityResultLauncher<List<CombinePayMode>?> {
        return scanLauncher
    }

    override fun memberPayLauncher(): ActivityResultLauncher<MemberPayParam?> {
        return memberPayLauncher
    }

    /**
     * The scanner calls below all delegate unchanged to scannerController.
     */
    override fun generalScanner(frag: Fragment?, actionId: Int?) {
        scannerController.generalScanner(frag,actionId)
    }

    override fun onResultInvoke(result: String) {
        scannerController.onResultInvoke(result)
    }

    override fun onScanResult(
        launcher: ActivityResultLauncher<String>,
        result: (String) -> Unit
    ) {
        scannerController.onScanResult(launcher,result)
    }

    override fun onScanResult(
        lifecycleOwner: LifecycleOwner,
        result: (String) -> Unit
    ) {
        scannerController.onScanResult(lifecycleOwner,result)
    }
}
