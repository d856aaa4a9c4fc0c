/*
 * Runs member checkout payments for the retail cashier: it looks up members by scanned code,
 * builds aggregate-payment requests and turns their results into session updates, saved flows or
 * UI events. Every payment entry point, whether cash, barcode or member balance, goes through
 * doUnionPay. doUnionPay reads the logged-in member from the order's CheckoutSessionManager
 * session. With a member it calls unionPay, and without one it calls the caller's fallback. Result
 * handlers then write points, experience and balance back through CheckoutPaymentCoordinator. The
 * polling coroutine scope and the two receipt text watchers are kept as mutable fields, so a new
 * poll cancels the previous one.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import android.text.TextWatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.MemberPaymentResult
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.network.terminalTime
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class MemberPayViewModel : BaseViewModel() {

    /**原始订单金额*/
    var orderAmt: String? = null

    /**会员码调整的金额*/
    var orderResetAmt: String? = null

    /**
     * Discount amount for the member, starting at zero; nothing in these methods reads or writes
     * it.
     */
    var memberDiscountAmt: BigDecimal = BigDecimal.ZERO

    /**会员码调整的积分抵扣金额*/
    var scorePayAmt: String? = null

    /**
     * 是否调整了金额(使用会员金额支付前调整了金额)
     */
    var isAdjustPrice = false

    /**
     * 是否取消调整了金额（使用会员金额支付前调整并取消了金额调整）
     */
    var isCancelAdjustPrice = false

    /**
     * 小票余额支付输入框监听
     */
    var balancePayTextWatcher: TextWatcher? = null

    /**
     * 小票积分支付输入框监听
     */
    var scorePayTextWatcher: TextWatcher? = null

    /**
     * 聚合支付轮询协程
     */
    var unionPayQueryScope: CoroutineScope? = null

    /**
     * 清空会员输入监听
     */
    fun clearMemberPayListener() {
        // Dropping the watcher references lets the receipt balance and score inputs be rebound
        // later without keeping the old listeners reachable from the view model.
        balancePayTextWatcher = null
        scorePayTextWatcher = null
    }

    /**
     * 扫会员码链路走session结果
     */
    fun handleScanMemberCodeResult(
        sessionId: String,
        fragmentManager: FragmentManager,
        scanCode: String,
        allowPayment: Boolean,
        paidAmt: String,
        otherScanCode: (String) -> Unit,
        payModes: List<CombinePayMode>? = null,
        discountList: List<DiscountBean>? = null,
        remark: String? = null,
        pricingSnapshot: CheckoutPaymentSnapshot? = null,
        onPaySuccess: (() -> Unit)? = null,
        loginInMemberSuccess: ((MemberInfo) -> Unit)? = null
    ) {
        // The scan flow needs a live checkout session; if the session id no longer resolves, the
        // cashier is told to re-enter and nothing is launched.
        val session = CheckoutSessionManager.find(sessionId)
        if (session == null) {
            toastBlack("订单会话已失效，请重新进入收银台")
            return
        }
        // 从 session 读取订单号
        val orderNo = session.state.value.orderNo
        // The binding is keyed by the same sessionId, so the scan action reads and writes the
        // member of this order's session.
        val binding = CheckoutMemberBinding(sessionId)
        // The action is built and invoked inside scopeLife. Nullable inputs are normalised first:
        // orderNo and remark become empty strings, discountList becomes an empty list and
        // onPaySuccess becomes a no-op, so the action never receives null for these.
        scopeLife {
            ScanMemberCodeAction(
                scanCode,
                fragmentManager,
                otherScanCode,
                this@MemberPayViewModel,
                sessionId,
                allowPayment,
                loginInMemberSuccess,
                orderNo.orEmpty(),
                session,
                paidAmt,
                payModes,
                binding,
                discountList.orEmpty(),
                remark.orEmpty(),
                onPaySuccess ?: {}
            )()
        }
    }

    /**
     * 查询扫码会员信息
     */
    fun queryScanMemberCode(
        sessionId: String,
        scanCode: String,
        allowPayment: Boolean,
        fragmentManager: FragmentManager? = null,
        onLoginInSuccess: ((MemberInfo) -> Unit)? = null,
        onNeedPay: (suspend () -> Unit)? = null
    ) {
        val memberBinding = CheckoutMemberBinding(sessionId)
        logI("[MemberPay] 开始处理会员码 sessionId=$sessionId")
        // The member currently bound to the session is passed along so the lookup can compare it
        // with the scanned card; it may be null when no member is logged in yet.
        var memberInfo = memberBinding.member
        //替换LC
        val cardNo = scanCode.replace("lc", "LC")
        logI(msg = "[MemberPay] 开始查询会员信息，cardNo = $cardNo")
        // Delegates to the overload that takes the normalised card number and the binding;
        // onNeedPay and onLoginInSuccess are forwarded unchanged.
        queryScanMemberCode(
                cardNo,
                sessionId,
                memberInfo,
                memberBinding,
                allowPayment,
                onNeedPay,
                fragmentManager,
                onLoginInSuccess
            )
    }

    /**
     * 现金支付聚合查询（根据支付方式构建参数）
     */
    fun executeCashUnionPay(
        pmSign: String,
        payBean: PrePayFlowAndDiscountBean,
        onCompleted: (() -> Unit)? = null
    ) {
        // A fresh terminal trace and time are generated per attempt, so each cash payment request
        // is identified separately from earlier ones.
        val paidAmt = payBean.totalFee.empty2Str("0")
        val terminalTrace = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
        val terminalTime = terminalTime()

        logI(msg = "[UnionPay] ===== 发起现金聚合支付 =====")
        logI(msg = "[UnionPay] 支付参数: paidAmt=$paidAmt, orderNo=${payBean.orderNo}, pmSign=$pmSign")
        logI(msg = "[UnionPay] 终端信息: terminalTrace=$terminalTrace, terminalTime=$terminalTime")

        // An empty string is passed when orderNo is null, so the member lookup in doUnionPay then
        // decides between the member path and the fallback path.
        doUnionPay(
            orderNo = payBean.orderNo ?: "",
            paidAmt = paidAmt,
            pmSign = pmSign,
            terminalTime = terminalTime,
            terminalTrace = terminalTrace,
            payModes = payBean.flowList,
            unionPayCallback = { payResult ->
                handleCashPayResult(payResult, requireNotNull(payBean.orderNo)) {
                    savePayFlowToDb(payBean, onCompleted)
                }
            },
            otherPayCallback = {
                //未登录会员，直接保存流水
                savePayFlowToDb(payBean, onCompleted)
            }
        )
    }

    /**
     * 扫码支付聚合查询
     */
    fun executeScanUnionPay(
        payBean: PrePayFlowAndDiscountBean?,
        terminalTime: String,
        terminalTrace: String,
        authCode: String? = null,
        onFinish: ((PayResult) -> Unit)? = null,
        onOtherPay: (() -> Unit)? = null,
        onMemberTradeNo: ((String?) -> Unit)? = null
    ) {
        // A single flow uses the bean's totalFee as is. Several flows are summed instead, so
        // amounts "30" and "20.5" give "50.5". A null bean or null flow list yields null, which is
        // then normalised by empty2Str("0").
        val totalFee = if (payBean?.flowList?.size == 1) {
            payBean.totalFee
        } else {
            payBean?.flowList?.let { payModeList ->
                payModeList.fold(BigDecimal.valueOf(0)) { acc, list ->
                    acc.add(list.amount.toSafeBigDecimal())
                }.toPlainString()
            }
        }
        val paidAmt = totalFee.empty2Str("0")
        logI(msg = "[UnionPay] ===== 发起扫码聚合支付 =====")
        logI(msg = "[UnionPay] 支付参数: paidAmt=$paidAmt, orderNo=${payBean?.orderNo}, flowCount=${payBean?.flowList?.size}")
        // 付款码只记录末四位
        logI(msg = "[UnionPay] 扫码信息: authCode=${authCode?.let { "***" + it.takeLast(4) }}, terminalTrace=$terminalTrace")

        // Barcode payments always send BARCODE as pmSign and set isNeedQuery, so the server result
        // may be a pending state that needs polling.
        doUnionPay(
            orderNo = payBean?.orderNo ?: "",
            paidAmt = paidAmt,
            pmSign = PayMode.BARCODE.pmSign,
            terminalTime = terminalTime,
            terminalTrace = terminalTrace,
            authCode = authCode,
            payModes = payBean?.flowList,
            isNeedQuery = true,
            unionPayCallback = { payResult ->
                handleScanPayResult(
                    payResult,
                    payBean?.orderNo.orEmpty(),
                    paidAmt,
                    terminalTrace,
                    terminalTime,
                    onFinish,
                    onMemberTradeNo
                )
            },
            otherPayCallback = onOtherPay
        )
    }

    /**
     * 会员聚合支付执行
     */
    fun executeMemberUnionPay(
        paidAmt: String?,
        paymentOrderNo: String? = null,
        pricingSnapshot: CheckoutPaymentSnapshot? = null,
        payModes: List<CombinePayMode>? = null,
        onSuccess: ((UnionPayResult?) -> Unit)? = null,
        onOtherPay: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        // Trace and time are created before the order number is checked, but nothing is sent if
        // the order number is missing.
        val terminalTrace = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
        val terminalTime = terminalTime()
        // An explicit paymentOrderNo takes precedence over the snapshot's orderNo. When both are
        // null, the failure callback runs and the method returns before any coroutine starts.
        val orderNo = paymentOrderNo ?: pricingSnapshot?.orderNo ?: run {
            toastBlack("会员支付缺少订单会话，请重新进入结算")
            onFailure?.invoke()
            return
        }

        logI(msg = "[UnionPay] ===== 发起会员聚合支付 =====")
        logI(msg = "[UnionPay] 支付参数: paidAmt=$paidAmt, orderNo=$orderNo, payModes=${payModes.toGsonString()}")
        logI(msg = "[UnionPay] 终端信息: terminalTrace=$terminalTrace, terminalTime=$terminalTime")

        // Runs the scope extension executeMemberUnionPay, not this method again; `this` inside
        // scopeLife is the coroutine scope, and the view model is passed explicitly.
        scopeLife {
            this.executeMemberUnionPay(
                pricingSnapshot,
                orderNo,
                this@MemberPayViewModel,
                onFailure,
                paidAmt.orEmpty(),
                payModes,
                terminalTime,
                terminalTrace,
                onOtherPay,
                onSuccess
            )
        }
    }

    /**
     * 处理现金支付结果
     */
    fun handleCashPayResult(
        payResult: UnionPayResult?,
        orderNo: String,
        onComplete: (() -> Unit)? = null
    ) {
        logI(msg = "[UnionPay] ===== 处理现金支付结果 =====")
        logI(msg = "[UnionPay] 支付结果: payResult=${payResult?.payResult}, message=${payResult?.message}")

        // Code "1" is treated as success, so the session member gets the points and experience
        // from the response before completion runs.
        if (payResult?.payResult == "1") {
            logI(msg = "[UnionPay] 现金支付成功，更新会员积分和经验值")
            updateOrderMemberInfoFields(orderNo, payResult.score, payResult.experience)
            onComplete?.invoke()
        } else {
            val hasScoreDeduction = hasScoreDeduction(orderNo)
            logI(msg = "[UnionPay] 现金支付未成功: hasScoreDeduction=$hasScoreDeduction, payResult=${payResult?.payResult}")
            // A "2" result, or any non-success while points were deducted, stops completion and
            // only shows the message, so the flow is not saved. Other results without deduction
            // still complete. For example, a null result with no points used still saves the flow.
            if (payResult?.payResult == "2" || hasScoreDeduction) {
                logI(msg = "[UnionPay] 支付失败/超时: ${payResult?.message}")
                toastBlack(payResult?.message ?: "")
            } else {
                logI(msg = "[UnionPay] 无积分抵扣，直接完成订单")
                onComplete?.invoke()
            }
        }
        logI(msg = "[UnionPay] ===== 现金支付结果处理结束 =====")
    }

    /**
     * 保存支付流水到数据库
     */
    fun savePayFlowToDb(bean: PrePayFlowAndDiscountBean, onComplete: (() -> Unit)? = null) {
        insertPayFlowToDb(bean, onComplete)
    }

    /**
     * 判断是否有积分抵扣
     */
    private fun hasScoreDeduction(orderNo: String): Boolean {
        // Deduction counts only when both the points used and their money value are above zero. A
        // member with scorePaid 100 and scoreAmtPaid 0 gives false, and so does an order with no
        // session or no member.
        val memberInfo = CheckoutSessionManager.findByOrderNo(orderNo)?.state?.value?.member
        return memberInfo?.scorePaid.toSafeBigDecimal()
            .compareTo(BigDecimal.ZERO) == 1 &&
                memberInfo?.scoreAmtPaid.toSafeBigDecimal()
                    .compareTo(BigDecimal.ZERO) == 1
    }

    /**
     * 处理扫码支付结果
     */
    internal fun handleScanPayResult(result: UnionPayResult?, orderNo: String, paidAmt: String, terminalTrace: String, terminalTime: String, onFinish: ((PayResult) -> Unit)? = null, onMemberTradeNo: ((String?) -> Unit)? = null) {
        if (result != null) {
            // The member trade number is reported before the status branch, so callers get it for
            // success, pending and failure alike.
            onMemberTradeNo?.invoke(result.memberOutTradeNo)
            when (result.payResult) {
                "1" -> {
                    logI(msg = "[UnionPay] 扫码支付成功，更新订单会员信息")
                    //支付成功，更新会员积分、经验值和余额
                    updateOrderMemberInfoFields(
                        orderNo,
                        result.score,
                        result.experience,
                        CheckoutSessionManager.findByOrderNo(orderNo)?.state?.value?.member
                            ?.getOrderResetBalance(paidAmt)?.toPlainString()
                    )
                    // Success is reported as return_code and result_code both "01", carrying the
                    // server's trade number, fees, pay type and end time plus the request's trace
                    // and time.
                    onFinish?.invoke(
                        PayResult().apply {
                            return_code = "01"
                            result_code = "01"
                            out_trade_no = result.outTradeNo
                            this.terminal_trace = terminalTrace
                            this.terminal_time = terminalTime
                            total_fee = result.totalFee
                            receipt_fee = result.receiptFee
                            pay_type = result.payType
                            end_time = result.endTime
                        })
                }

                "2" -> {
                    logI(msg = "[UnionPay] 支付中状态，发送isPaying事件")
                    // The pending state does not call onFinish. The UI learns of it only through
                    // the "isPaying" event, and the loading shown by doUnionPay stays up.
                    sendEvent(FlowEvent.Custom("isPaying"))
                }

                else -> {
                    logI(msg = "[UnionPay] 支付失败，重置订单号: message=${result.message}")
                    onFinish?.invoke(
                        PayResult(result.isQueryTimeout).apply {
                            return_code = "01"
                            result_code = "02"
                            return_msg = result.message
                        }
                    )
                }
            }
        } else {
            // A null response is reported as a failure with no message.
            onFinish?.invoke(
                PayResult().apply {
                    return_code = "01"
                    result_code = "02"
                }
            )
        }
    }

    /**
     * 会员聚合支付调用
     */
    fun doUnionPay(
        orderNo: String,
        paidAmt: String,
        pmSign: String,
        terminalTime: String,
        terminalTrace: String,
        authCode: String? = null,
        payModes: List<CombinePayMode>? = null,
        isNeedQuery: Boolean = false,
        unionPayCallback: ((UnionPayResult?) -> Unit)? = null,
        otherPayCallback: (() -> Unit)? = null
    ) {
        // Membership is decided by the session found for orderNo, not by a parameter, so the same
        // call takes the member or non-member path depending on session state.
        val member = CheckoutSessionManager.findByOrderNo(orderNo)?.state?.value?.member
        if (member != null) {
            logI(msg = "[UnionPay] ===== 会员已登录，执行聚合支付 =====")
            logI(msg = "[UnionPay] 会员信息: memberNo=${member.memberNo}, memberCardNo=${member.memberCardNo}")
            logI(msg = "[UnionPay] 聚合支付参数: paidAmt=$paidAmt, pmSign=$pmSign, orderNo=$orderNo")
            logI(msg = "[UnionPay] 终端信息: terminalTime=$terminalTime, terminalTrace=$terminalTrace")
            logI(msg = "[UnionPay] 支付模式: isNeedQuery=$isNeedQuery, payModes=${payModes.toGsonString()}")
            // The loading is shown here and hidden in the result callback, so every member payment
            // that reaches unionPay owns one loading cycle.
            showLoading()
            unionPay(
                member.memberNo,
                member.memberCardNo,
                orderNo,
                paidAmt.empty2Str("0"),
                terminalTime,
                terminalTrace,
                buildBasePayListInfoList(
                    member,
                    pmSign,
                    paidAmt.empty2Str("0"),
                    authCode,
                    payModes
                ),
                isNeedQuery,
                { payResult ->
                    logI(msg = "[UnionPay] 聚合支付API返回: payResult=${payResult?.payResult}, message=${payResult?.message}")
                    // Any result other than "2", including null, hides the loading; a pending
                    // result leaves it visible for the polling that follows.
                    if (payResult?.payResult != "2") {
                        //支付中状态不关闭loading
                        hideLoading()
                    }
                    unionPayCallback?.invoke(payResult)
                }
            )
        } else {
            logI(msg = "[UnionPay] ===== 会员未登录，执行其他支付方式 =====")
            logI(msg = "[UnionPay] 支付方式: pmSign=$pmSign")
            // The fallback runs synchronously, with no loading shown and no network call.
            otherPayCallback?.invoke()
        }
    }

    /**
     * 会员聚合下单
     */
    fun unionPay(
        memberNo: String?,
        memberCardNo: String?,
        orderNo: String,
        paidAmt: String,
        terminalTime: String,
        terminalTrace: String,
        basePayListInfoList: List<UnionPayParam>? = null,
        isNeedQuery: Boolean = false,
        callback: suspend (UnionPayResult?) -> Unit
    ) {
        logI(msg = "[UnionPay] 会员聚合支付: memberNo=$memberNo, orderNo=$orderNo, paidAmt=$paidAmt, isNeedQuery=$isNeedQuery")
        // The request body runs in scopeNetLife, and the suspend callback is invoked from there
        // with the parsed result, which may be null.
        scopeNetLife {
            unionPayBody(
                memberNo,
                memberCardNo,
                orderNo,
                paidAmt,
                terminalTime,
                terminalTrace,
                basePayListInfoList,
                callback,
                isNeedQuery,
                this@MemberPayViewModel
            )
        }
    }

    /**
     * 会员聚合支付轮询查询
     */
    fun unionPayQuery(
        orderNo: String?,
        memberCardNo: String?,
        terminalTime: String?,
        terminalTrace: String?,
        callBack: (suspend (UnionPayResult?) -> Unit)? = null
    ) {
        logI(msg = "[UnionPay] 会员聚合支付轮询: orderNo=$orderNo, terminalTrace=$terminalTrace")
        // The previous polling scope is cancelled before a new one is stored, so this view model
        // keeps at most one live poll started here.
        unionPayQueryScope?.let {
            it.cancel()
        }
        unionPayQueryScope = scopeNetLife {
            unionPayQueryBody(
                orderNo,
                callBack,
                memberCardNo,
                terminalTime,
                terminalTrace
            )
        }
    }

    /**
     * 取消支付轮询
     */
    fun cancelUnionPayQuery() {
        logI(msg = "[UnionPay] 取消支付轮询")
        // Cancels without clearing the field; a later unionPayQuery cancels the same scope again
        // before replacing it.
        unionPayQueryScope?.cancel()
    }

    /**
     * 构建聚合支付参数
     */
    fun buildBasePayListInfoList(
        memberInfo: MemberInfo?,
        pmSign: String,
        totalFee: String,
        authCode: String? = null,
        payModes: List<CombinePayMode>? = null
    ): List<UnionPayParam> {
        // Without a member there is nothing to pay with balance or points, so an empty list is
        // returned and the request carries no payment items.
        if (memberInfo == null) return mutableListOf()

        logI(msg = "[UnionPay] ===== 组装聚合支付参数列表 =====")
        logI(msg = "[UnionPay] 组装参数: pmSign=$pmSign, totalFee=$totalFee, payModes=${payModes.toGsonString()}")

        // Only barcode, member and cash modes are sent to the aggregate service; any other modes
        // in a combined payment are dropped.
        val subPayModes = payModes?.filter {
            it.pmSign in listOf(
                PayMode.BARCODE.pmSign,
                PayMode.MEMBER.pmSign,
                PayMode.CASH.pmSign
            )
        }
        logI(msg = "[UnionPay] 过滤后支付方式: ${subPayModes?.map { it.pmSign }}")

        val scoreAmt = memberInfo.scoreAmtPaid.toSafeBigDecimal()
        // Points are sent only when their money value is positive, so scorePaid "200" with
        // scoreAmtPaid "0" sends score "0".
        val score =
            if (scoreAmt > BigDecimal.ZERO) memberInfo.scorePaid.empty2Str("0") else "0"
        val hasScoreDeduction = memberInfo.scorePaid.toSafeBigDecimal().compareTo(
            BigDecimal.ZERO
        ) == 1
                && scoreAmt.compareTo(
            BigDecimal.ZERO
        ) == 1
        logI(msg = "[UnionPay] 积分抵扣信息: hasScoreDeduction=$hasScoreDeduction, scoreAmt=$scoreAmt, score=$score")

        // Without mode splits, a non-member pmSign adds its own item for the full total. A member
        // item is added when pmSign is MEMBER or points were deducted. For example, CASH with
        // total "100", scorePaid "200" and scoreAmtPaid "2" gives CASH 100 plus MEMBER with score
        // 200 and total 2.
        return if (payModes.isNullOrEmpty()) {
            mutableListOf<UnionPayParam>().apply {
                if (pmSign != PayMode.MEMBER.pmSign) {
                    add(
                        UnionPayParam(
                            authCode = authCode,
                            pmSign = pmSign,
                            score = "0",
                            totalFee = totalFee
                        )
                    )
                }
                if (pmSign == PayMode.MEMBER.pmSign || hasScoreDeduction) {
                    add(
                        UnionPayParam(
                            memberNo = memberInfo.memberNo,
                            score = score,
                            pmSign = PayMode.MEMBER.pmSign,
                            totalFee = calculateMemberPayAmount(
                                hasScoreDeduction,
                                scoreAmt,
                                pmSign,
                                totalFee
                            ),
                            memberPay = "1"
                        )
                    )
                }
            }
        } else {
            logI(msg = "[UnionPay] 构造组合支付方式列表")
            (subPayModes?.map {
                UnionPayParam(
                    authCode = authCode,
                    pmSign = it.pmSign,
                    score = "0",
                    totalFee = it.amount
                )
            }
                ?.toMutableList() ?: mutableListOf())
                .apply {
                    // An existing member item is replaced in place with one carrying the member
                    // number and points, its total raised by the deducted amount. For example,
                    // MEMBER 20 plus scoreAmt 2 gives 22.
                    val memberPayMode =
                        firstOrNull { it.pmSign == PayMode.MEMBER.pmSign }
                    if (memberPayMode != null) {
                        logI(msg = "[UnionPay] 组合支付包含会员余额支付，更新参数")
                        set(
                            indexOf(memberPayMode),
                            memberPayMode.copy(
                                memberNo = memberInfo.memberNo,
                                score = score,
                                totalFee = calculateMemberPayAmount(
                                    hasScoreDeduction,
                                    scoreAmt,
                                    PayMode.MEMBER.pmSign,
                                    memberPayMode.totalFee
                                ),
                                memberPay = "1"
                            )
                        )
                    } else {
                        logI(msg = "[UnionPay] 组合支付不包含会员余额，添加积分抵扣项")
                        // If no member mode was kept, a member item is appended for the points
                        // value alone, even when that value is zero. If every mode was filtered
                        // out, this is the only item.
                        add(
                            UnionPayParam(
                                memberNo = memberInfo.memberNo,
                                score = score,
                                totalFee = scoreAmt.toPlainString(),
                                pmSign = PayMode.MEMBER.pmSign,
                                memberPay = "1"
                            )
                        )
                    }
                }
                .also { logI(msg = "[UnionPay] 组合支付参数列表: ${it.map { "[pmSign=${it.pmSign}],[totalFee=${it.totalFee}]" }}") }
        }
    }

    /**
     * 计算会员支付金额(有积分抵扣时加上抵扣金额)
     */
    private fun calculateMemberPayAmount(
        scoreDeducted: Boolean,
        scoreAmt: BigDecimal,
        pmSign: String,
        totalFee: String?
    ): String {
        // For MEMBER the result is the given total plus scoreAmt when points were deducted, so
        // "100" with 2 gives "102". For any other pmSign only scoreAmt is returned, since the
        // other item already carries the main amount.
        return when {
            pmSign == PayMode.MEMBER.pmSign -> {
                if (scoreDeducted) {
                    totalFee.toSafeBigDecimal().add(scoreAmt).toPlainString()
                } else {
                    totalFee.toSafeBigDecimal().toPlainString()
                }
            }

            else -> scoreAmt.toPlainString()
        }
    }

    /**
     * 订单会员信息更新(更新积分和经验值)
     */
    fun updateOrderMemberInfoFields(
        orderNo: String,
        orderGivePoints: String? = null,
        orderGiveExperience: String? = null,
        newBalance: String? = null
    ) {
        // Nothing is recorded when the order has no session or no member.
        val currentMember = CheckoutSessionManager.findByOrderNo(orderNo)?.state?.value?.member
        if (currentMember != null) {
            val resetScore = currentMember.scorePaid.empty2Str("0")
            // An explicit new balance wins. Otherwise the member's current balance is sent, and
            // either is normalised with empty2Str("0").
            val resetBalance =
                (newBalance ?: currentMember.balance.toString()).empty2Str("0")
            val resetOrderGivePoints = orderGivePoints.empty2Str("0")
            // Running points are the order's adjusted points plus the awarded points, truncated to
            // an integer by toInt. For example, orderResetScore 150 plus "12" gives "162".
            val resetOrderResetScore =
                currentMember.orderResetScore.add(orderGivePoints.toString().toSafeBigDecimal())
                    .toInt()
                    .toString()
            val resetOrderGiveExperience = orderGiveExperience.empty2Str("0")
            // usedPoints is the scorePaid already on the member, while points and givePoints
            // describe what this payment added; all five fields go to the coordinator together for
            // this order.
            CheckoutPaymentCoordinator.recordMemberResult(
                orderNo,
                MemberPaymentResult(
                    usedPoints = resetScore,
                    balance = resetBalance,
                    points = resetOrderResetScore,
                    givePoints = resetOrderGivePoints,
                    giveExperience = resetOrderGiveExperience
                )
            )
        }
    }
}
