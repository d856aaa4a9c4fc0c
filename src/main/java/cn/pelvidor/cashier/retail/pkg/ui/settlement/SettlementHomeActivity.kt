package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshotFactory
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.pay.MemberPayContract
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.cashier.retail.pkg.ui.settlement.scan.ScannerPayContract
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel.SettlementHomeViewModel
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.abcp.InvokerController
import cn.pelvidor.lib.common.abcp.impl.NfcPayInvokeImpl
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.finishCancelPay
import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import java.math.BigDecimal

/**
 * Scanner handling is delegated to a single ScannerControllerImpl created with the activity.
 */
class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(),
    IPayResultController, IScannerController by ScannerControllerImpl() {

    val viewModel: SettlementHomeViewModel by viewModels()
    val memberPayViewModel: MemberPayViewModel by viewModels()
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
    var isPaying: Boolean = false
    private var isMemberAutoPayInProgress: Boolean = false

    /**
     * 会员码登录成功后发起自动支付
     */
    val memberLoginPayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing intent or extra reads as false, so auto pay starts only on an explicit
                // login-and-pay result.
                val isLoginAndPay = result.data?.getBooleanExtra("RESULT_LOGIN_AND_PAY", false) ?: false
                if (isLoginAndPay) {
                    startMemberAutoPay()
                }
            }
        }
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // 重试支付结果
                    logD("[结算]-收到重试支付结果")
                    // A missing extra yields null and lands in the empty else branch, so the
                    // screen stays as it is.
                    val payMode = result.data?.getSerializableExtra("is_retry") as PayMode?
                    when (payMode) {
                        PayMode.SCANCODE, PayMode.MEMBER -> {
                            toScanPay()
                        }

                        PayMode.QRCODE -> {
                            showQrPayDialog()
                        }

                        else -> {

                        }
                    }
                }

                // 支付成功
                65670 -> {
                    logD("[结算]-支付成功结果返回")
                    finishPayResult(result.data)
                }

                // 备注
                65671 -> {
                    logD("[结算]-备注结果返回")
                    val remark = result.data?.getStringExtra("remark")
                    binding.apply {
                        remark?.let {
                            llRemark.show()
                            tvRemark.text = it
                        } ?: llRemark.gone()
                    }
                }

                // 支付取消
                65672 -> {
                    logD("[结算]-支付取消结果返回")
                    // The snapshot is dropped before the cancel result is passed on, so a later
                    // attempt cannot reuse it.
                    pendingPaymentSnapshot = null
                    resetPaymentActive()
                    finishCancelPay()
                }

                else -> {
                    // Any other result code ends the attempt and clears both flags so a new
                    // payment can start.
                    pendingPaymentSnapshot = null
                    isContinuePaying = false
                    isPaying = false
                    resetPaymentActive()
                }
            }

        }

    private val scanLauncher =
        registerForActivityResult(ScannerPayContract()) { params ->
            logD("[结算]-扫码支付结果返回")
            // Nothing happens when the scanner returns null or no snapshot can be prepared;
            // paymentSnapshotOrThrow below relies on that check.
            if (params != null && preparePaymentSnapshot()) {
                when (params.isCombinePay) {
                    true -> {
                        logD("[结算]-发起组合扫码支付")
                        isContinuePaying = true
                        isPaying = true
                        toCombineScanPayAndQuery(scanBarcode = params.barcode, payDetailList = getPrePayData())
                    }

                    false -> {
                        memberPayViewModel.handleScanMemberCodeResult(
                            sessionId = checkoutSessionId,
                            fragmentManager = supportFragmentManager,
                            authCode = params.barcode,
                            isNfcPay = true,
                            totalAmount = paymentSnapshotOrThrow().payableAmount,
                            callback = { sign ->
                                logD("[结算] 扫码支付进入组合支付->$sign")
                            },
                            discounts = viewModel.currentDiscounts(),
                            buyerMessage = binding.tvRemark.textStr(),
                            paymentSnapshot = paymentSnapshotOrThrow(),
                            onCancel = {
                                isContinuePaying = false
                                isPaying = false
                            }
                        )
                    }
                }
            }
        }

    private val memberPayLauncher =
        registerForActivityResult(MemberPayContract()) { result ->
            logD("[结算]-会员支付结果返回")
            // A null result counts as not successful, so the payment state is reset before the
            // result is handled.
            if (result?.isCombinePaySuccess != true) {
                resetPaymentActive()
            }
            handlerMemberPayResult(result)
        }

    companion object {
        fun intent(context: Context, sessionId: String) = Intent(
            context, SettlementHomeActivity::class.java
        ).apply {
            putExtra(EXTRA_CHECKOUT_SESSION_ID, sessionId)
        }

        private const val EXTRA_CHECKOUT_SESSION_ID = "checkout_session_id"
        
        private const val PROMOTION_TAG = "SettlementHome"
    }

    private fun refreshPayModeList() {
        // A null list is shown as empty, so the remaining amount is still refreshed.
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
        // Skipped while a payment is running or continuing, so an in-flight combined payment never
        // loses its selected modes.
        if (viewModel.isCombinePay.value != true || isPaying || isContinuePaying) {
            return
        }

        val checkoutDraft = state.orderDraft ?: return
        // A stale draft can report an outdated payable amount, so it is ignored until the current
        // projection arrives.
        if (!CheckoutPaymentSnapshotFactory.isCurrent(checkoutDraft, state)) {
            // 草稿不是最新时不处理
            return
        }

        // Sums every selected amount, e.g. 30.00 + 25.00 = 55.00; against payable 50.00 the
        // selection is cleared, while exactly 50.00 is kept.
        val currentAmount = viewModel.payDetailList.value.orEmpty().fold(BigDecimal.ZERO) { total, pay ->
            total.add(pay.amount.toSafeBigDecimal())
        }
        // An amount equal to the payable amount is not overpaid and keeps the selection.
        if (currentAmount <= checkoutDraft.payableAmount.toSafeBigDecimal()) {
            return
        }

        // The adapter check state and each CombinePayMode are both reset, so the list and the
        // models agree on what is selected.
        binding.rvPayMode.bindingAdapter.checkedAll(false)
        (binding.rvPayMode.models.orEmpty().filterIsInstance<CombinePayMode>())
            .forEach {
                it.isChecked = false
                it.amount = "0"
            }

        // The old list is emptied and then a new list is assigned so that observers of
        // payDetailList receive a change.
        viewModel.payDetailList.value?.clear()
        viewModel.payDetailList.value = arrayListOf()
        refreshPayModeList()
        toastBlack("已选支付金额超过当前应收金额，请重新选择支付方式")
    }


    override fun onResume() {
        super.onResume()
        // onPause has already cleared isContinuePaying, so after leaving and returning isPaying
        // stays true only while a member auto payment runs.
        isPaying = isContinuePaying || isMemberAutoPayInProgress
    }

    override fun onPause() {
        super.onPause()
        isContinuePaying = false
    }

    /**
     * 触发碰一下支付
     */
    private fun toNfcPay(isNfcPay: Boolean = true) {
        if (!preparePaymentSnapshot()) {
            return
        }
        logD("[结算]-发起碰一下支付")
        // Combined payment sends only the BARCODE entry's amount, or "0" when no such entry is
        // selected; single payment sends the discounted total.
        val amount = if (viewModel.isCombinePay.value == true) {
            // 组合支付
            viewModel.payDetailList.value?.find {
                it.pmSign == PayMode.BARCODE.pmSign
            }?.amount ?: "0"
        } else {
            // 单笔支付
            getDiscountAfterTotalFee()
        }
        // Both flags mark the payment as active until the callback sets them again on success or
        // failure.
        isContinuePaying = true
        isPaying = true
        InvokerController.getInstance().invoke(NfcPayInvokeImpl(amount, isNfcPay)) { result, data ->
            if (result) {
                if (viewModel.isCombinePay.value == true) {
                    logD("[结算]-碰一下支付呼起成功，发起组合支付")
                    // 组合支付
                    // 碰一下支付成功，发送组合支付请求
                    isContinuePaying = true
                    isPaying = true
                    toCombineScanPayAndQuery(scanBarcode = data.barcode, payDetailList = getPrePayData())
                } else {
                    logD("[结算]-碰一下支付呼起成功，发起扫码支付")
                    // 单笔支付
                    isPaying = false
                    isContinuePaying = false
                    memberPayViewModel.handleScanMemberCodeResult(
                        sessionId = checkoutSessionId,
                        fragmentManager = supportFragmentManager,
                        authCode = data.barcode,
                        isNfcPay = true,
                        totalAmount = paymentSnapshotOrThrow().payableAmount,
                        callback = object : (String) -> Unit {
                            override fun invoke(sign: String) {
                                logD("[结算] 人脸支付进入组合支付")
                            }
                        },
                        discounts = viewModel.currentDiscounts(),
                        buyerMessage = binding.tvRemark.textStr(),
                        paymentSnapshot = paymentSnapshotOrThrow(),
                        onCancel = {
                            isContinuePaying = false
                            isPaying = false
                        }
                    )
                }
            } else {
                logD("[结算]-碰一下支付呼起失败")
                isPaying = false
                isContinuePaying = false
            }
        }
    }

}
