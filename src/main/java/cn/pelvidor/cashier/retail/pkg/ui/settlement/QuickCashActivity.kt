/*
 * Takes a single payment for an amount typed on the keypad, charging it as one no-code product
 * whose JSON arrives in the launch arguments. Each order has its own checkout session:
 * createNewOrder closes the previous session, opens one for the fresh OrderManager order and
 * publishes it to currentSession, whose state keeps the member view current. Before the scan, NFC,
 * QR or member route charges, updateOrderItem sets the product prices to the entered total and
 * waits for the session's pricing. Results come back through activity-result launchers or dialog
 * callbacks. Each route ends either in showPaySuccessDialog or in a cancellation that resets the
 * flags, clears the input and starts a new order.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityQuickCashBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.member.pay.MemberPayContract
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.cashier.retail.pkg.ui.promotion.observeMemberLogoutWarning
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.OfflinePayDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.PaySuccessDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.PaySuccessItem
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.QrcodePayDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.scan.ScannerPayContract
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.cashier.retail.pkg.view.CalculatorLayout
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.abcp.InvokerController
import cn.pelvidor.lib.common.abcp.impl.NfcPayInvokeImpl
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.RESULT_CODE_CANCEL_PAY
import cn.pelvidor.lib.common.extension.RESULT_CODE_PAY_RESULT
import cn.pelvidor.lib.common.extension.RESULT_CODE_REMARK_RESULT
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.GsonHelper
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeLife
import java.math.BigDecimal
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * The IPayResultController members are supplied by the context getter and the three launcher
 * getters below, which expose this screen's registered launchers.
 */
class QuickCashActivity :
    BaseBindingActivity<ActivityQuickCashBinding>(),
    IPayResultController,
    IScannerController by ScannerControllerImpl() {
    /**
     * 是否在支付中
     */
    var isPaying: Boolean = false

    // 继续支付标识
    var isContinuePaying: Boolean = false

    /**
     * JSON written by intent(); it is parsed again on every createNewOrder, so each order starts
     * from a freshly parsed product.
     */
    private val argsData by argsOrNull<String>()

    //  无码商品
    private var noCodeProduct: MultipleQueryProduct? = null

    /**
     * Replaced on every createNewOrder; updateOrderItem and getPrePayData require it to be
     * non-null.
     */
    var checkoutSession: CheckoutSession? = null

    // The session of the current order, set by createNewOrder, so observers follow each new one.
    private val currentSession = MutableStateFlow<CheckoutSession?>(null)
    /**
     * orEmpty yields an empty id until a session with state exists.
     */
    val checkoutSessionId: String
        get() = checkoutSession?.state?.value?.sessionId.orEmpty()

    /**
     * Built anew on each access from the current session id, so after createNewOrder it points at
     * the new session's member.
     */
    val memberBinding
        get() = CheckoutMemberBinding(checkoutSessionId)

    override val context: Context
        get() = this

    override fun resultLauncher(): ActivityResultLauncher<Intent> = launcher

    override fun scanLauncher(): ActivityResultLauncher<List<CombinePayMode>?> = scanLauncher

    override fun memberPayLauncher(): ActivityResultLauncher<MemberPayParam?> = memberPayLauncher

    /**
     * 总金额
     */
    val totalFee
        get() = binding.etInput.textStr().toBigDecimalWithScale().toString()

    /**
     * 弹出支付成功弹窗
     */
    fun showPaySuccessDialog() {
        logD("[快速收银]-支付完成，展示支付结果")
        // Both guards are released first, so the next amount can be charged as soon as the dialog
        // shows.
        isPaying = false
        isContinuePaying = false
        val paySuccessItemList = mutableListOf<PaySuccessItem>()
        // One row per payment flow, plus a change row for a cash flow with positive change; a cash
        // flow with changeAmt 13.5 gives two rows, one with 0 change gives one.
        OrderManager.xOrderFlow.forEach { xOrderFlow ->
            paySuccessItemList.add(PaySuccessItem(xOrderFlow.payName, xOrderFlow.pmSign, xOrderFlow.payType,xOrderFlow.paymentAmt))
            if (xOrderFlow.pmSign == PayMode.CASH.pmSign && xOrderFlow.changeAmt.toBigDecimalWithScale() > BigDecimal.ZERO) {
                paySuccessItemList.add(PaySuccessItem("找零金额", xOrderFlow.pmSign,xOrderFlow.payType,xOrderFlow.changeAmt))
            }
        }
        // Any payStatus other than "1", including a missing order, shows the offline dialog.
        val isOffline = OrderManager.xOrder?.payStatus != "1"
        if (isOffline) {
            OfflinePayDialog.newInstance(paySuccessItemList).show(supportFragmentManager)
        } else {
            PaySuccessDialog.newInstance(paySuccessItemList).show(supportFragmentManager)
        }

        // 退出登录
        memberBinding.logout()
        binding.memberInfoView.updateMemberData(null)

        UploadOrderWorker.startSingleUploadTask(this)
        // 支付成功，清空订单信息
        clearOrderInfo()
        // Opens the next order and session so the screen is ready for another sale.
        createNewOrder()
    }

    // 页面接收到数据后 页面刷新处理
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // RESULT_CODE_PAY_RESULT is handled as a successful payment, RESULT_CODE_REMARK_RESULT
            // as a remark result and RESULT_CODE_CANCEL_PAY as a cancellation. Any other code only
            // releases the busy flags and keeps the order.
            when (it.resultCode) {
                // The payment result screen reported success.
                RESULT_CODE_PAY_RESULT -> {
                    logD("[快速收银]-支付成功结果返回")
                    showPaySuccessDialog()
                }

                RESULT_CODE_REMARK_RESULT -> {
                    logD("[快速收银]-备注结果返回")
                    // A null remark only hides the clear icon; the text already in tvRemark stays.
                    val remarkStr = it.data?.getStringExtra("remark")
                    if (remarkStr != null) {
                        binding.ivRemarkClear.show()
                        binding.tvRemark.text = remarkStr
                    } else {
                        binding.ivRemarkClear.gone()
                    }
                }

                // The current order is discarded and a new empty one opened.
                RESULT_CODE_CANCEL_PAY -> {
                    logD("[快速收银]-支付取消结果返回")
                    isPaying = false
                    isContinuePaying = false
                    clearOrderInfo()
                    createNewOrder()
                }

                else -> {
                    // The busy flags are released while the order and its input are kept for
                    // another try.
                    isPaying = false
                    isContinuePaying = false
                }
            }
        }

    // 扫码支付回调
    val scanLauncher =
        registerForActivityResult(ScannerPayContract()) { params ->
            logD("[快速收银]-扫码支付结果返回")
            // A null result does nothing here; the guards stay set until onResume copies
            // isContinuePaying into isPaying.
            if (params != null) {
                if (params.isCombinePay || params.isCombinePay) {
                    // 暂时没有组合支付
                } else {
                    // A code that is no member code is charged by barcode for the entered amount.
                    memberPayViewModel.handleScanMemberCodeResult(
                        checkoutSessionId,
                        supportFragmentManager,
                        params.barcode,
                        true,
                        totalFee,
                        QuickCashScanPayCallback(this@QuickCashActivity, params),
                        discountList = createPointsDeductionDiscountItem()?.let { mutableListOf(it) },
                        remark = binding.tvRemark.textStr(),
                    )
                }
            }
        }

    /**
     * Any result, null included, goes to handlerMemberPayResult.
     */
    private val memberPayLauncher =
        registerForActivityResult(MemberPayContract()) {
            logD("[快速收银]-会员支付结果返回")
            handlerMemberPayResult(it)
        }

    /**
     * Shared by the scan, NFC and hardware-scan routes to resolve a code into either a member
     * login or a barcode charge.
     */
    val memberPayViewModel: MemberPayViewModel by viewModels()

    companion object {
        // Serializes the product into the argument string that argsData later reads back.
        fun intent(
            context: Context,
            product: MultipleQueryProduct,
        ): Intent = Intent(context, QuickCashActivity::class.java).apply { setArgs(product.toGsonString().orEmpty()) }
    }

    /**
     * 发起碰一下支付
     */
    fun toNfcPay() {
        logD("[快速收银]-发起碰一下支付")
        // Set before the NFC invoke. Both callback branches clear it along with isPaying.
        isContinuePaying = true
        InvokerController.getInstance().invoke(NfcPayInvokeImpl(totalFee, false)) { success, bPaas ->
            if (success) {
                logD("[快速收银]-碰一下支付唤起成功")
                isPaying = false
                isContinuePaying = false
                // The tapped code takes the same path as a scanned code, but with
                // NfcPayBarcodeHandler as the callback.
                memberPayViewModel.handleScanMemberCodeResult(
                    checkoutSessionId,
                    supportFragmentManager,
                    bPaas.barcode,
                    true,
                    totalFee,
                    NfcPayBarcodeHandler(this@QuickCashActivity, bPaas),
                    discountList = createPointsDeductionDiscountItem()?.let { mutableListOf(it) },
                    remark = binding.tvRemark.textStr(),
                )
            } else {
                logD("[快速收银]-碰一下支付唤起失败")
                isPaying = false
                isContinuePaying = false
            }
        }
    }

    override fun initView(
        savedInstanceState: Bundle?,
        contentView: View?,
    ) {
        // The local binding copy below is captured by the click lambdas set up here.
        super.initView(savedInstanceState, contentView)
        val binding = binding
        binding.includeTitle.tvTitle.text = "快速收银"
        // The member is logged out and the session's products emptied only when a product was
        // parsed; then the screen closes.
        binding.includeTitle.ivBack.setOnClickListenerFilterFast {
            logD("[快速收银]-点击返回")
            // 清空会员信息
            // 释放订单数据
            noCodeProduct?.let {
                memberBinding.logout()
                checkoutSession?.updateProducts(emptyList())
            }
            finish()
        }
        binding.llRemark.setOnClickListenerFilterFast {
            logD("[快速收银]-点击备注")
            toRemark(binding.tvRemark.textStr())
        }
        // The keypad's output goes to etInput through QuickCashDisplayResultListener.
        binding.llKeyboard.setOnDisplayResultListener(QuickCashDisplayResultListener(binding))
        binding.ivInputClear.setOnClickListenerFilterFast {
            binding.llKeyboard.clear()
        }
        binding.ivRemarkClear.setOnClickListenerFilterFast {
            binding.tvRemark.text = ""
            binding.ivRemarkClear.gone()
        }

        // On this device the scan tile becomes a tap-to-pay tile, and its click below calls
        // toNfcPay instead of toScanCode.
        if (isN8()) {
            binding.ivScan.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_pay_nfc)
            binding.tvScan.text = "碰一下支付"
        }
        // Each payment tile follows one pattern: ignore taps while paying, require a positive
        // amount, set isPaying, run inside scopeLife. Any failure in that block, including a
        // pricing timeout or error from updateOrderItem, clears isPaying through catch.
        binding.llScanPay.setOnClickListener {
            logD("[快速收银]-点击扫码/碰一下支付")
            if (isPaying) {
                return@setOnClickListener
            }
            val editable = binding.etInput.text
            // Input such as "0" or "0.00" parses to 0.0 and only shows the toast.
            if (!editable.isNullOrEmpty() && binding.etInput.text.toString().toDouble() > 0.0) {
                isPaying = true
                scopeLife {
                    updateOrderItem()
                    if (isN8()) {
                        toNfcPay()
                    } else {
                        toScanCode(mutableListOf())
                    }
                }.catch { isPaying = false }
            } else {
                toastBlack("请先输入金额")
            }
        }
        binding.llCashPay.setOnClickListenerFilterFast {
            logD("[快速收银]-点击现金支付")
            if (isPaying) {
                return@setOnClickListenerFilterFast
            }
            val editable = binding.etInput.text
            if (!editable.isNullOrEmpty() && binding.etInput.text.toString().toDouble() > 0.0) {
                isPaying = true
                // The cash route is handed to QuickCashCashPayAction, invoked as a function on
                // this activity.
                scopeLife { QuickCashCashPayAction(this@QuickCashActivity)() }.catch { isPaying = false }
            } else {
                toastBlack("请先输入金额")
            }
        }
        binding.llQrCodePay.setOnClickListenerFilterFast {
            logD("[快速收银]-点击二维码支付")
            if (isPaying) {
                return@setOnClickListenerFilterFast
            }
            val editable = binding.etInput.text
            if (!editable.isNullOrEmpty() && binding.etInput.text.toString().toDouble() > 0.0) {
                isPaying = true
                scopeLife {
                    updateOrderItem()
                    // The QR dialog opens only after pricing has succeeded.
                    showQrPayDialog()
                }.catch { isPaying = false }
            } else {
                toastBlack("请先输入金额")
            }
        }
        binding.llMemberPay.setOnClickListenerFilterFast {
            logD("[快速收银]-点击会员支付")
            if (isPaying) {
                return@setOnClickListenerFilterFast
            }
            val editable = binding.etInput.text
            if (!editable.isNullOrEmpty() && binding.etInput.text.toString().toDouble() > 0.0) {
                isPaying = true
                scopeLife {
                    updateOrderItem()
                    // With no member logged in, this only opens the member search, and member pay
                    // does not start; isPaying stays set until onResume.
                    goLoginMember {
                        toMemberPay(MemberPayParam(sessionId = checkoutSessionId, totalFee = totalFee))
                    }
                }.catch { isPaying = false }
            } else {
                toastBlack("请先输入金额")
            }
        }
        binding.memberInfoView.apply {
            // Both handlers use memberBinding, so they always act on the current session's member.
            isSettlementPage = true
            goDetailOrLogin = {
                logD("[快速收银]-点击会员详情")
                // 前往查看
                goLoginMember {
                    MemberCommonActivity.startDetail(this@QuickCashActivity, checkoutSessionId)
                }
            }
            existMember = {
                logD("[快速收银]-退出会员登录")
                // 退出登录消息
                memberBinding.logoutWithWarning()
            }
            // Shows the current session's member, or none, as the screen opens.
            updateMemberData(memberBinding.member)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun loadData() {
        super.loadData()
        // The state of whichever session is current, switching when createNewOrder opens a new one.
        val checkoutState = currentSession.filterNotNull().flatMapLatest { it.state }
        launchWhenStarted {
            launch {
                checkoutState.collect {
                    // Every state change of the current session refreshes the member view.
                    binding.memberInfoView.updateMemberData(memberBinding.member)
                }
            }
        }
        // Runs after the collector is set up; the value it publishes to currentSession starts the
        // flow above.
        createNewOrder()
        observeMemberLogoutWarning(checkoutState, supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Whatever isContinuePaying holds on resume becomes isPaying. onPause clears it, so the
        // guard survives only if it was set again between pause and resume.
        isPaying = isContinuePaying
    }

    override fun onPause() {
        super.onPause()
        isContinuePaying = false
    }

    /**
     * 创建一笔空订单
     */
    private fun createNewOrder() {
        logD("[快速收银]-创建新订单")
        // The previous session is closed before its reference is overwritten; on the first call
        // there is none.
        checkoutSession?.state?.value?.sessionId?.let(CheckoutSessionManager::close)
        OrderManager.createNewOrder()
        // Throws if OrderManager produced no order; the new session is keyed by that order's
        // number.
        checkoutSession = CheckoutSessionManager.openCashierSession(requireNotNull(OrderManager.xOrder).orderNo, null)
        currentSession.value = checkoutSession

        // Missing or unparsable arguments leave noCodeProduct unchanged; that is null on the first
        // call, and the payment routes then skip updateOrderItem's work.
        val product = GsonHelper.fromJson(argsData, MultipleQueryProduct::class.java)
        if (product == null) {
            logD("[快速收银]-无码商品为空")
            toastBlack("暂无无码商品，请添加后再试")
        } else {
            noCodeProduct = product
            // Quantity is fixed at one, so the unit price set in updateOrderItem equals the order
            // total.
            noCodeProduct?.amount = BigDecimal.ONE
            noCodeProduct?.isSingleBargain = true
        }
    }

    // 页面接收到数据后 页面刷新处理
    override fun initListener() {
        super.initListener()
        // Codes read by the device scanner go straight to a charge unless a payment is already
        // running.
        onScanResult(this) { barCode ->
            logD("[快速收银]-收到扫码结果")
            if (isPaying) {
                // 正在支付中
                return@onScanResult
            }
            scopeLife {
                // The guard is set inside the coroutine, after the check above.
                isPaying = true
                updateOrderItem()
                memberPayViewModel.handleScanMemberCodeResult(
                    checkoutSessionId,
                    supportFragmentManager,
                    barCode,
                    true,
                    totalFee,
                    BarcodePayCallback(this@QuickCashActivity),
                    discountList = createPointsDeductionDiscountItem()?.let { mutableListOf(it) },
                    remark = binding.tvRemark.textStr(),
                )
            }.catch { isPaying = false }
        }
        // Login changes of other sessions are ignored.
        receiveEvent<AppEvent.MemberLoginStatusChangeEvent> { event ->
            if (event.sessionId == checkoutSessionId) {
                binding.memberInfoView.updateMemberData(event.memberInfo)
            }
        }
        // Balance or score changes apply only when they belong to this session's logged-in member.
        receiveEvent<AppEvent.MemberBalanceAndScoreChangeEvent> { event ->
            if (memberBinding.isLoginMember() && memberBinding.isSameMember(event.memberIdOrCardNo)) {
                // 更新会员信息
                binding.memberInfoView.updateMemberData(memberBinding.member)
            }
        }
    }

    /**
     * 更新订单的商品金额
     */
    suspend fun updateOrderItem() {
        logD("[快速收银]-更新订单商品金额")
        // Without a parsed product this returns at once, without pricing, and the caller goes on
        // to its payment route.
        val productItem = noCodeProduct ?: return
        // The amount is read once, so all four price fields get the same value even if the input
        // changes during the suspension.
        val totalFee = totalFee
        productItem.salePrice = totalFee
        productItem.originalTotalPrice = totalFee
        productItem.finalPrice = totalFee
        productItem.totalPrice = totalFee
        productItem.isSingleBargain = true
        val session = requireNotNull(checkoutSession)
        // The session gets a copy() of the product rather than noCodeProduct itself, which is
        // mutated again on the next call.
        session.updateProducts(listOf(productItem.copy()))
        // Passes the member's points-deduction amount, which is null when no member is bound.
        session.updatePointsDeduction(memberBinding.member?.scoreAmtPaid)
        // 询价
        val state =
            withTimeout(15_000) {
                // Exceeding 15 seconds throws a timeout, which the callers' catch blocks turn into
                // clearing isPaying.
                session.awaitPricing()
            }
        if (state.pricingStatus != CheckoutPricingStatus.READY) {
            // Any status other than READY fails the call with the session's pricing error, or a
            // fallback message.
            error(state.pricingError ?: "订单尚未就绪")
        }
    }

    /**
     * 清空订单信息
     */
    private fun clearOrderInfo() {
        val binding = binding
        // Clears only the input and remark; callers pair it with createNewOrder to reset the
        // session.
        binding.llKeyboard.clear()
        binding.tvRemark.text = ""
        binding.ivRemarkClear.gone()
    }

    /**
     * 显示二维码支付弹框
     */
    fun showQrPayDialog() {
        val qrCodePayDialog = QrcodePayDialog.newInstance(totalFee)
        // The dialog reports either an offline code, recorded locally at once, or an online code,
        // whose result is queried by terminal trace.
        qrCodePayDialog.queryCallBack = { terminalTime, terminalTrace, isOffLine, code ->
            if (isOffLine) {
                logD("[快速收银]-发起离线码支付")
                scopeLife {
                    // The pay flow is written for the entered total; only after the write
                    // completes are the dialog dismissed and the success dialog shown.
                    PaymentCommitService.insertPayFlowAndDiscount(
                        getPrePayData(CombinePayMode(PayMode.QR, "离线码支付", totalFee, pmSign = PayMode.QR.pmSign, terminalTime = terminalTime, terminalTrace = terminalTrace, outTradeNo = code)),
                    ) {
                        qrCodePayDialog.dismiss()
                        showPaySuccessDialog()
                    }
                }
            } else {
                logD("[快速收银]-发起二维码支付")
                // 正在支付中
                isPaying = true
                // 调用查询交易信息
                toQueryResultByTrace(
                    getPrePayData(CombinePayMode(PayMode.QR,"离线码支付", totalFee, pmSign = PayMode.QR.pmSign, terminalTime = terminalTime, terminalTrace = terminalTrace, outTradeNo = code))
                )
            }
        }
        // Cancelling discards the order exactly as the cancel result code does.
        qrCodePayDialog.onCancel = {
            logD("[快速收银]-取消二维码支付")
            isPaying = false
            isContinuePaying = false
            clearOrderInfo()
            createNewOrder()
        }
        qrCodePayDialog.show(supportFragmentManager)
    }

    /**
     * 前往会员登录页面
     */
    fun goLoginMember(login: (() -> Unit)? = null) {
        // The callback runs only for an already logged-in member; otherwise the search screen
        // opens and the callback is dropped.
        if (memberBinding.isLoginMember()) {
            login?.invoke()
            return
        }
        MemberCommonActivity.startSearch(
            activity = this,
            sessionId = checkoutSessionId,
        )
    }

    /**
     * 处理从会员支付页面返回的结果
     */
    private fun handlerMemberPayResult(data: UnionPayResult?) {
        logD("[快速收银]-收到会员支付结果")
        // A null result is ignored.
        data?.let { payResultData ->
            val member = memberBinding.member
            val balance = member?.balancePaid.empty2Str("0")
            val scoreAmtPaid = member?.scoreAmtPaid.empty2Str("0")
            // Only a member balance payment above zero is recorded here; for example balancePaid
            // "25.00" passes and "0" is rejected.
            val hasMemberBalanceDeduction = balance.toSafeBigDecimal() > BigDecimal.ZERO
            logD("[MemberPay]-积分抵扣数量=${member?.scorePaid},积分抵扣金额=${scoreAmtPaid}")
            // Combined payments and zero balances fall to the toast below, and no pay flow is
            // written.
            if (!payResultData.isCombinePay && hasMemberBalanceDeduction) {
                logD("[MemberPay]-会员余额支付成功")
                isContinuePaying = true
                // 纯会员支付
                scopeLife {
                    // 插入支付记录
                    loading(true)
                    // Records the member payment with the balance as the order total and with any
                    // points-deduction discount.
                    PaymentCommitService.insertPayFlowAndDiscount(
                        getPrePayData(
                            CombinePayMode(PayMode.MEMBER, terminalTime = payResultData.terminalTime.orEmpty(), terminalTrace = payResultData.terminalTrace.orEmpty(), outTradeNo = payResultData.memberOutTradeNo, name = PayMode.MEMBER.payName, pmSign = PayMode.MEMBER.pmSign, amount = balance),
                            balance,
                            createPointsDeductionDiscountItem(),
                        ),
                    ) {
                        showPaySuccessDialog()
                    }
                }.finally {
                    // The loading indicator is turned off whether the insert succeeded or failed.
                    loading(false)
                }
            } else {
                toastBlack("会员余额支付金额不能为0")
                logD("[MemberPay]-会员余额支付金额为0")
            }
        }
    }

    /**
     * 获取预下单对象
     */
    fun getPrePayData(
        singlePayBean: CombinePayMode? = null,
        totalFee: String? = null,
        discountItemBean: DiscountBean? = null,
    ): PrePayFlowAndDiscountBean {
        // Logging of the payment and discount as JSON happens only for arguments that were given.
        if (singlePayBean != null) {
            logD("singlePayBean: ${singlePayBean.toGsonString()}")
        }
        if (discountItemBean != null) {
            logD("discountItemBean: ${discountItemBean.toGsonString()}")
        }
        // The session's points deduction is set from the discount, or null when no discount item
        // is passed.
        checkoutSession?.updatePointsDeduction(discountItemBean?.discountAmt)
        val session = requireNotNull(checkoutSession)
        // An explicit totalFee overrides the entered amount; the member route passes the balance
        // here.
        return CheckoutPaymentCoordinator.createRequest(
            orderNo = session.state.value.orderNo,
            totalFee = totalFee ?: this.totalFee,
            payList = singlePayBean?.let { mutableListOf(it) },
            discountList = discountItemBean?.let { mutableListOf(it) },
            remark = binding.tvRemark.textStr(),
        )
    }

    /**
     * A discount line is built only when the member has points deduction, for the member's
     * scoreAmtPaid.
     */
    fun createPointsDeductionDiscountItem(): DiscountBean? =
        if (memberBinding.hasMemberPointsDeduction()) {
            DiscountBean(
                activityType = "11",
                discountType = "1",
                discountAmt = memberBinding.member?.scoreAmtPaid.empty2Str("0"),
                canCancel = true,
            )
        } else {
            null
        }

    /**
     * Releases the same state as the title back button before the default back handling.
     */
    override fun onBackPressed() {
        logD("[快速收银]-系统返回")
        // 清空会员信息
        // 释放订单数据
        noCodeProduct?.let {
            memberBinding.logout()
            checkoutSession?.updateProducts(emptyList())
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The session is closed only when the activity is really finishing, so a recreation such
        // as a configuration change keeps it open.
        if (isFinishing) {
            checkoutSession?.state?.value?.sessionId?.let(CheckoutSessionManager::close)
        }
        super.onDestroy()
    }
}
