/*
 * Runs a checkout screen where a logged-in member pays part or all of an order from stored balance
 * and points. viewCreated wires the two number fields, their text watchers and one shared keypad.
 * Every edit ends in calPayAmt, which clamps the points, then the balance, and writes what is
 * still owed into MemberPayViewModel.orderResetAmt. loadData keeps the screen in step with the
 * CheckoutSessionManager session and with member events, and refills the balance field when the
 * session's amounts change. goPay checks the session and the inputs, then either stores the member
 * share on the session and returns a combined-pay result, or runs a balance payment through the
 * view model.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberPayBinding
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.cashier.retail.pkg.ui.promotion.observeMemberDiscountWarning
import cn.pelvidor.cashier.retail.pkg.ui.promotion.observeMemberLogoutWarning
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.R as CommonR
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.finishActivityOk
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenPx2sp
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.phoneDesensitization
import cn.pelvidor.lib.common.extension.setContractArgs
import cn.pelvidor.lib.common.extension.showOrGone
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.hide
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.common.utils.KeyboardUtils
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.drake.channel.receiveEvent
import java.math.BigDecimal
import kotlinx.coroutines.launch

class MemberPayFragment : BaseMviFragment<FragmentMemberPayBinding>() {

    /**
     * Holds the state shared by the calculation methods. orderAmt is the base that points and
     * balance are taken from, and orderResetAmt is what is still owed after both. scorePayAmt is
     * the value of the points, and memberDiscountAmt feeds the discount label. The view model also
     * keeps both text watchers, so fields can be rewritten without firing them.
     */
    internal val payViewModel by viewModels<MemberPayViewModel>()
    private val memberPayParam by argsOrNull<MemberPayParam>("MEMBER_PAY_PARAM")
    /**
     * A new binding is built on every access from the argument's session id, so each read of
     * member or login state goes through the session rather than a value kept on the fragment.
     */
    internal val memberBinding: CheckoutMemberBinding
        get() = CheckoutMemberBinding(memberPayParam?.sessionId.orEmpty())

    override fun viewCreated() {
        super.viewCreated()
        // Without a logged-in member for this session nothing below can be computed, so the screen
        // closes before any listener is wired.
        if (!memberBinding.isLoginMember()) {
            toastBlack("订单会员会话已失效，请重新登录")
            finishActivity()
            return
        }
        // Marks the session as being paid while this screen is open; when no session matches the
        // id, nothing is marked.
        CheckoutSessionManager.find(memberBinding.sessionId)?.setPaymentActive(true)
        binding.run {
            // isAdjustPrice later decides whether a member logout also clears the order
            // adjustment, and it is passed to checkMemberAdjusted when the discount switch is
            // flipped.
            payViewModel.isAdjustPrice = memberPayParam?.isWriteOffSwitchOpen ?: false
            payViewModel.orderAmt = memberPayParam?.totalFee
            // Sums discountAmt over every discount whose activityType is "10" into
            // memberDiscountAmt, e.g. entries of 3.00 and 1.50 give 4.50. Other types are ignored,
            // and the value is left as is when none match.
            memberPayParam?.discountList?.groupBy { it.activityType }?.forEach {
                when (it.key) {
                    "10" -> {
                        var memberDiscountAmt = BigDecimal.valueOf(0)
                        it.value.forEach { item ->
                            memberDiscountAmt = memberDiscountAmt.add(item.discountAmt.toBigDecimalWithScale())
                        }
                        payViewModel.memberDiscountAmt = memberDiscountAmt
                        logI("[MemberPay] 会员价优惠金额: ${payViewModel.memberDiscountAmt}")
                    }
                }
            }
            //返回
            ivBack.alphaWhenPress()
            ivBack.setOnClickListenerFilterFast {
                logI("[MemberPay] 点击返回按钮")
                finishActivity()
            }
            //编辑会员信息
            llEditMemberInfo.alphaWhenPress()
            llEditMemberInfo.setOnClickListenerFilterFast {
                val member = memberBinding.member
                logI("[MemberPay] 查看会员详情: memberId=${member?.id}")
                MemberCommonActivity.startDetail(requireContext(), member?.id.orEmpty())
            }
            //会员充值
            tvRecharge.alphaWhenPress()
            // Both recharge entries share goRecharge. The new balance appears only when a session
            // update or a member event reaches the handlers set up in loadData.
            tvRecharge.setOnClickListenerFilterFast {
                goRecharge()
            }
            //去充值
            tvMemberBalanceRecharge.alphaWhenPress()
            tvMemberBalanceRecharge.setOnClickListenerFilterFast {
                goRecharge()
            }
            //会员退出
            llExist.alphaWhenPress()
            llExist.setOnClickListenerFilterFast {
                logI("[MemberPay] 会员退出登录")
                // The screen does not close here. It closes in the MemberLoginStatusChangeEvent
                // handler in loadData once a logout for this session arrives.
                memberBinding.logoutWithWarning()
            }
            // The switch starts from the member's isOpenMemberDiscount flag. Taps go to
            // viewSwitch, so the switch itself only shows the state.
            sbMemberDiscount.isChecked = memberBinding.member?.isOpenMemberDiscount ?: false
            viewSwitch.setOnClickListenerFilterFast {
                val isAdjustPrice = payViewModel.isAdjustPrice
                val isChecked = !sbMemberDiscount.isChecked
                logI("[MemberPay] 处理会员价优惠开关切换: isChecked=$isChecked, isAdjustPrice=$isAdjustPrice")
                // The flipped value is worked out before checkMemberAdjusted runs, so both
                // callbacks apply the intended state and then refresh the discount label.
                childFragmentManager.checkMemberAdjusted(
                    isAdjustPrice,
                    {
                        binding.sbMemberDiscount.isChecked = isChecked
                        updateMemberDiscountUI()
                    },
                    {
                        binding.sbMemberDiscount.isChecked = isChecked
                        updateMemberDiscountUI()
                    },
                    isChecked
                )
            }
            //会员余额支付
            etBalancePay.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    changeInputTextSize(binding.etBalancePay)
                    calPayAmt()
                }
            }.also { payViewModel.balancePayTextWatcher = it })
            // Focus gives the box a highlighted border, shows the shared keypad and scrolls by the
            // same distance that the confirm key later scrolls back.
            binding.etBalancePay.setOnFocusChangeListener { _, hasFocus ->
                llInputBalanceLayout.setBackgroundResource(
                    if (hasFocus) R.drawable.uikit_stroke_157cf6_1_r8 else R.drawable.uikit_shape_stroke_aebdcd_0_5_r8
                )
                if (hasFocus) {
                    ckKeyBroad.show()
                    scrollToShowInput()
                }
            }
            etBalancePay.setOnClickListenerFilterFast {
                ckKeyBroad.show()
            }
            // The keypad's confirm key hides the keypad and undoes the scroll made on focus.
            etBalancePay.setComfirmEventListener {
                ckKeyBroad.hide()
                scrollToResetPosition()
            }
            //余额充值
            tvMemberBalanceValue.alphaWhenPress()
            tvMemberBalanceValue.setOnClickListenerFilterFast {
                val member = memberBinding.member
                logI("[MemberPay] 点击余额充值: memberNo=${member?.memberNo}")
                MemberCommonActivity.startRecharge(requireContext(), member?.memberNo.orEmpty())
            }
            //会员积分抵扣
            etScore.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    changeInputTextSize(binding.etScore)
                    // Clearing the points field resets the balance field to the smaller of order
                    // amount and member balance, e.g. order 80 with balance 50 fills in 50. The
                    // balance watcher is detached during the write, so only the calPayAmt call
                    // below recomputes.
                    if (etScore.textStr().isEmpty()) {
                        val orderAmtDecimal = payViewModel.orderAmt.toBigDecimalWithScale()
                        val memberBalance = memberBinding.member?.balance.toBigDecimalWithScale()
                        var setAmt = orderAmtDecimal
                        if (orderAmtDecimal >= memberBalance) {
                            setAmt = memberBalance
                        }
                        setTextAndChangeTextSize(
                            etBalancePay,
                            setAmt.toPlainString(),
                            payViewModel.balancePayTextWatcher
                        )
                    }
                    // The points tip is shown only while the points field holds text.
                    tvScoreTips.showOrGone(binding.etScore.textStr().isNotEmpty())
                    calPayAmt()
                }
            }.also { payViewModel.scorePayTextWatcher = it })
            etScore.setOnFocusChangeListener { _, hasFocus ->
                llInputScoreLayout.setBackgroundResource(
                    if (hasFocus) R.drawable.uikit_stroke_157cf6_1_r8 else R.drawable.uikit_shape_stroke_aebdcd_0_5_r8
                )
                if (hasFocus) {
                    ckKeyBroad.show()
                    scrollToShowInput()
                }
            }
            etScore.setOnClickListenerFilterFast {
                ckKeyBroad.show()
            }
            etScore.setComfirmEventListener {
                ckKeyBroad.hide()
                scrollToResetPosition()
            }
            //全部使用
            tvAllUse.alphaWhenPress()
            // Fills the points field with the largest usable number of points. That is all points,
            // or, when their value exceeds the order, the order amount converted back to points;
            // the count is then passed through validateScoreMultiple. E.g. order 20 with points
            // worth 35 uses the points worth 20.
            tvAllUse.setOnClickListenerFilterFast {
                val member = memberBinding.member
                logI("[MemberPay] 点击全部使用积分: currentScore=${member?.score}")
                // With no member, both checks pass, the deduction is zero and the field is filled
                // with 0.
                if (member?.score == 0) {
                    toastBlack(string(CommonR.string.common_points_balance_not_insufficient))
                    return@setOnClickListenerFilterFast
                }
                if (member?.isSupportScoreDeduction == false) {
                    toastBlack(string(CommonR.string.common_not_support_score_deduction))
                    return@setOnClickListenerFilterFast
                }
                val orderAmt = payViewModel.orderAmt.toBigDecimalWithScale()
                val deductionAmt = member?.getScoreDeductionAmt(member.score.toString()) ?: BigDecimal.ZERO
                logI("[MemberPay] 全部使用积分计算: orderAmt=$orderAmt, 当前积分可抵扣=$deductionAmt")
                val realUseScore = if (deductionAmt > orderAmt) {
                    val score = member?.getAmtDeductionScore(orderAmt.toPlainString())?.toInt() ?: 0
                    logI("[MemberPay] 积分价值超额，按订单金额换算积分: orderAmtToScore=$score")
                    score
                } else {
                    member?.score ?: 0
                }
                val actualUseScore = member?.validateScoreMultiple(realUseScore)?.second?.toInt() ?: 0
                logI("[MemberPay] 全部使用积分计算结果: actualUseScore=$actualUseScore")
                // No watcher is passed, so the points watcher fires and runs calPayAmt on the new
                // value. callOnClick then runs the field's click listener, which shows the keypad.
                setTextAndChangeTextSize(binding.etScore, actualUseScore.toString())
                binding.etScore.callOnClick()
            }
            //去支付
            llPay.alphaWhenPress()
            llPay.setOnClickListenerFilterFast {
                goPay()
            }
            //绑定数字键盘
            ckKeyBroad.bindInputViews(binding.etBalancePay, binding.etScore)
            etBalancePay.applyOppOFont()
            etScore.applyOppOFont()
            //隐藏输入法
            KeyboardUtils.disableShowInput(etBalancePay)
            KeyboardUtils.disableShowInput(etScore)
            etBalancePay.configureDecimalInput()
            // Points are always read back with toInt, and this field gets configureDecimalInput(0)
            // instead of the default that the balance field uses.
            etScore.configureDecimalInput(0)
            // The member discount row appears only when stillCashPay is explicitly false; a
            // missing parameter hides it.
            clMemberDiscountLayout.showOrGone(
                memberPayParam?.stillCashPay == false
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The keypad is touched only while the fragment is attached and still has a view.
        if (isAdded && view != null) binding.ckKeyBroad.hide()
    }

    private fun goRecharge() {
        val member = memberBinding.member
        logI("[MemberPay] 点击会员充值: memberNo=${member?.memberNo}")
        var memberNo = member?.memberNo.orEmpty()
        MemberCommonActivity.startRecharge(requireContext(), memberNo)
    }

    /**
     * Checks run in order: the session exists, pricing is READY, then the fields pass checkInput.
     * No payment state changes until all of them pass.
     */
    private fun goPay() {
        val session = CheckoutSessionManager.find(memberBinding.sessionId)
        if (session == null) {
            toastBlack("订单会话已失效，请重新进入结算")
            return
        }
        val sessionState = session.state.value
        if (sessionState.pricingStatus != CheckoutPricingStatus.READY) {
            // CALCULATING gets a retry message. Otherwise the session's pricingError is shown when
            // it is present, and a generic not-ready message when it is not.
            val pricingMsg = when {
                sessionState.pricingStatus == CheckoutPricingStatus.CALCULATING -> "优惠正在计算，请稍后重试"
                !sessionState.pricingError.isNullOrBlank() -> sessionState.pricingError
                else -> "算价结果未就绪，请稍后重试"
            }
            toastBlack(pricingMsg)
            return
        }
        logI("[MemberPay] ===== 发起支付 =====")
        binding.apply {
            if (!checkInput(this)) return
            val inputBalance = etBalancePay.textStr().toSafeBigDecimal()
            val inputScore = etScore.textStr().toSafeBigDecimal()
            val useBalance = inputBalance > BigDecimal.ZERO
            val useScore = inputScore > BigDecimal.ZERO
            logI("[MemberPay] 支付参数: balance=$inputBalance, score=$inputScore, useBalance=$useBalance, useScore=$useScore")
            // When stillCashPay is true, the member share must cover the whole order here.
            // Otherwise any amount still owed is left for another payment method.
            val quickPayment = memberPayParam?.stillCashPay == true
            val paymentAmount = payViewModel.orderResetAmt.toSafeBigDecimal()
            // Combined pay example: with 100 owed, 5 from points and 30 from balance, 65 remains.
            // The member share is saved on the session and the activity finishes OK, passing
            // orderResetAmt back, without charging the balance here.
            if (!quickPayment && paymentAmount.signum() > 0) {
                session.updateMemberPayment(
                    balancePaid = etBalancePay.textStr().empty2Str("0"),
                    scorePaid = etScore.textStr().empty2Str("0"),
                    scoreAmtPaid = payViewModel.scorePayAmt.empty2Str("0"),
                )
                finishActivityOk(
                    Intent().setContractArgs(
                        UnionPayResult(
                            isCancelAdjust = payViewModel.isCancelAdjustPrice,
                            combinePayResetAmt = payViewModel.orderResetAmt,
                            isCombinePay = true
                        )
                    )
                )
                return
            }
            when {
                useBalance -> {
                    logI("[MemberPay] 余额支付分支")
                    val payAmt = payViewModel.orderResetAmt.toSafeBigDecimal()
                    logI("[MemberPay] 余额支付判断: resetAmt=$payAmt")
                    // compareTo ignores scale, so both 0 and 0.00 count as fully covered. Any
                    // amount left is shown as a toast using the remaining-amount label.
                    if (payAmt.compareTo(BigDecimal.ZERO) == 0) {
                        logI("[MemberPay] 余额+积分足够，直接支付")
                        memberBalancePayOrder(binding.etBalancePay.textStr())
                    } else {
                        toastBlack(binding.tvOrderResetAmt.textStr())
                    }
                }

                // Points alone cannot be submitted; a positive balance amount is required.
                useScore -> {
                    logI("[MemberPay] 仅使用积分，余额支付金额为零")
                    toastBlack(string(CommonR.string.common_member_balance_pay_must_bigger_than_0))
                }

                else -> {
                    logI("[MemberPay] 未使用会员支付，直接返回")
                    finishActivity()
                }
            }
            logI("[MemberPay] ===== 支付流程结束 =====")
        }
    }

    /**
     * Reads memberDiscountAmt fresh each time, so it is re-run after session syncs. The label's
     * prefix and its dark or grey colour follow the switch.
     */
    private fun updateMemberDiscountUI() {
        binding.apply {
            val isChecked = sbMemberDiscount.isChecked
            tvMemberDiscountAmt.text =
                "${if (isChecked) "优惠" else "不享用优惠"}${payViewModel.memberDiscountAmt.toPlainString().ignoreZero()}元"
            tvMemberDiscountAmt.setTextColor(
                ColorUtils.getColor(
                    if (isChecked) R.color.uikit_black_333333 else R.color.uikit_black_999999
                )
            )
        }
    }

    /**
     * Non-empty fields get the 20 dimension and empty ones the 16 dimension. Every programmatic
     * write calls this, so the text size follows the content.
     */
    private fun changeInputTextSize(et: EditText) {
        if (et.textStr().isNotEmpty()) {
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, getDimenPx2sp(20))
        } else {
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, getDimenPx2sp(16))
        }
    }

    /**
     * While the screen is started, two separate collectors watch the session state: this one
     * re-renders member info, and the one below syncs amounts. Member events from other screens
     * also re-render.
     */
    override fun loadData() {
        launchWhenStarted {
            launch {
                CheckoutSessionManager.find(memberBinding.sessionId)?.state?.collect {
                    loadMemberData()
                }
            }
        }

        receiveEvent<AppEvent.MemberInfoChangeEvent> {
            loadMemberData()
        }
        receiveEvent<AppEvent.MemberBalanceAndScoreChangeEvent> {
            loadMemberData()
        }
        CheckoutSessionManager.find(memberBinding.sessionId)?.state?.let {
            observeMemberLogoutWarning(it, childFragmentManager)
        }
        CheckoutSessionManager.find(memberBinding.sessionId)?.state?.let {
            observeMemberDiscountWarning(it, childFragmentManager)
        }
        // Only a logout for this same session (memberInfo null) closes the screen; logins and
        // other sessions are ignored.
        receiveEvent<AppEvent.MemberLoginStatusChangeEvent> { event ->
            if (event.sessionId != memberBinding.sessionId || event.memberInfo != null) return@receiveEvent
            onMemberLogoutConfirmed()
        }
        launchWhenStarted {
            launch {
                CheckoutSessionManager.find(memberBinding.sessionId)?.state?.collect {
                    it.syncOrderFromSession()
                }
            }
        }
        // The first render and balance fill run directly, so the screen is filled in even when no
        // session is found for the collectors.
        loadMemberData()
        calOrderAmtAndMemberBalance()
    }

    private fun onMemberLogoutConfirmed() {
        // A late event is ignored once the fragment is detached or its activity is finishing.
        if (!isAdded || activity?.isFinishing == true) return
        logI("[MemberPay] 会员退出已落定")
        // When isAdjustPrice is set, the order-level adjustment is cleared on the session before
        // the screen closes.
        if (payViewModel.isAdjustPrice) {
            logI("[MemberPay] 退出会员，静默撤销整单改价")
            CheckoutSessionManager.find(memberBinding.sessionId)?.apply {
                updateOrderAdjustment(null, null)
            }
        }
        finishActivity()
    }

    internal fun CheckoutSessionState.syncOrderFromSession() {
        val paymentSnapshot = orderDraft ?: return
        // Adds the points deduction back onto the session's payable amount to rebuild the amount
        // before points, e.g. payable 95 with 5 deducted gives 100, which matches what orderAmt
        // holds.
        val sessionAmt = paymentSnapshot.payableAmount.toSafeBigDecimal().add(pointsDeduction).toPlainString()
        val sessionMemberDiscount = paymentSnapshot.discounts
            .filter { it.activityType == "10" }
            .fold(BigDecimal.ZERO) { acc, item -> acc + item.amount.toBigDecimalWithScale() }
        // compareTo compares values regardless of scale, so 100.0 against 100.00 causes no refill.
        // Only a real change in the amount or in the summed "10" discounts resets orderAmt and
        // rewrites the balance field.
        if (payViewModel.orderAmt.toBigDecimalWithScale().compareTo(sessionAmt.toBigDecimalWithScale()) == 0 &&
            payViewModel.memberDiscountAmt.compareTo(sessionMemberDiscount) == 0
        ) return
        logI("[MemberPay] 同步会话金额: payable=$sessionAmt, memberDiscount=$sessionMemberDiscount")
        payViewModel.orderAmt = sessionAmt
        payViewModel.memberDiscountAmt = sessionMemberDiscount
        calOrderAmtAndMemberBalance()
    }

    private fun loadMemberData() {
        val member = memberBinding.member
        logI("[MemberPay] ===== 加载会员信息 =====")
        logI("[MemberPay] 会员数据: ${member.toGsonString()}")
        member?.apply {
            // isSameMember stops the screen from rendering a member other than the one bound to
            // this session.
            if (!memberBinding.isSameMember(this)) {
                logI("[MemberPay] 会员信息不匹配，跳过加载")
            } else {
                binding.apply {
                    tvNickName.text = nickName
                    spaceNickName.showOrGone(!nickName.isNullOrEmpty())
                    tvPhone.text = phone?.phoneDesensitization()

                    // 用缓存的会员等级渲染等级标签
                    val currentMemberLevel = MemberCache.queryCurrentMemberLevel(level)
                    memberLevelView.setData(currentMemberLevel)
                    tvMemberBalanceValue.text = "${string(CommonR.string.common_balance_c)}#${balance.toBigDecimalWithScale().toPlainString().addRmbLabel()}#".buildSpanned(
                        R.color.uikit_black_999999,
                        R.color.uikit_black_333333
                    )
                    tvScoreBalance.text =
                        "剩余积分：#${score}#".buildSpanned(R.color.uikit_black_999999, R.color.uikit_black_333333)
                    // Exactly one of the not-supported notice and the points input is visible,
                    // chosen by isSupportScoreDeduction.
                    tvEnabledScoreLayout.visibility = if (isSupportScoreDeduction) View.GONE else View.VISIBLE
                    llInputScoreLayout.visibility = if (isSupportScoreDeduction) View.VISIBLE else View.GONE
                }
            }
        }
        logI("[MemberPay] ===== 会员信息加载结束 =====")
    }

    /**
     * Refills the balance field from scratch: order amount minus the current points' value,
     * floored at zero and capped by the balance. E.g. order 100, points worth 10 and balance 50
     * give 50, while balance 200 gives 90. Any manual balance entry is overwritten, and calPayAmt
     * then recomputes.
     */
    private fun calOrderAmtAndMemberBalance() {
        logI("[MemberPay] ===== 计算余额和订单金额 =====")
        val member = memberBinding.member
        binding.apply {
            val currentMemberBalance = member?.balance.toBigDecimalWithScale()
            var currentOrderAmt = payViewModel.orderAmt.toBigDecimalWithScale()
            logI("[MemberPay] 当前余额=$currentMemberBalance, 当前订单金额=$currentOrderAmt")
            // Points are read as a whole number and valued here without validateScoreMultiple;
            // calPayAmt applies that rule right after.
            val scoreNum = etScore.textStr().toSafeBigDecimal().toInt()
            if (scoreNum > 0) {
                val scoreOffsetAmt = member?.getScoreDeductionAmt(scoreNum.toString()) ?: BigDecimal.ZERO
                logI("[MemberPay] 积分抵扣: score=$scoreNum, 抵扣金额=$scoreOffsetAmt")
                currentOrderAmt -= scoreOffsetAmt
                if (currentOrderAmt < BigDecimal.ZERO) {
                    currentOrderAmt = BigDecimal.ZERO
                }
            }
            val setResetAmt = if (currentOrderAmt > currentMemberBalance) currentMemberBalance else currentOrderAmt
            logI("[MemberPay] 自动填充余额输入框: $setResetAmt")
            setTextAndChangeTextSize(
                etBalancePay, setResetAmt.toPlainString(), payViewModel.balancePayTextWatcher
            )
            updateMemberDiscountUI()
        }
        calPayAmt()
        logI("[MemberPay] ===== 余额计算结束 =====")
    }

    /**
     * Each clamp feeds the next, so the order matters. Points are clamped to owned points and the
     * multiple, their value to the order, and the balance to owned balance and what is left; then
     * the remainder is taken. E.g. order 100, 500 points worth 5 and 30 balance entered give 95,
     * then 30 used, so orderResetAmt is 65.
     */
    private fun calPayAmt() {
        try {
            val member = memberBinding.member
            logI("[MemberPay] ===== 计算支付金额 =====")
            val orderAmt = payViewModel.orderAmt.toBigDecimalWithScale()
            val memberBalance = member?.balance.toBigDecimalWithScale()
            val memberScore = member?.score ?: 0
            logI("[MemberPay] 基础数据: 订单金额=$orderAmt, 会员余额=$memberBalance, 会员积分=$memberScore")
            val (actualUseScore, scoreDeductAmt) = resolveInputScore(member, memberScore)
            val maxAmt = calcAfterScoreDeduction(orderAmt, scoreDeductAmt, actualUseScore, member)
            val maxBalanceUsable = resolveInputBalance(memberBalance, maxAmt)
            val newMaxAmt = calcAfterBalanceDeduction(maxAmt, maxBalanceUsable)
            payViewModel.orderResetAmt = newMaxAmt.toPlainString().ignoreZero()
            updatePayAmountUI(newMaxAmt)
        } catch (e: Exception) {
            logE("[MemberPay] 金额计算异常: $e", e)
            fallbackToDefaultAmounts()
        }
    }

    /** 校验积分输入 */
    private fun resolveInputScore(
        member: MemberInfo?,
        memberScore: Int
    ): Pair<Int, BigDecimal> {
        // Input above the member's points is clamped to all points and written back with the
        // watcher detached, so no nested recalculation runs.
        val inputScore = binding.etScore.textStr().toSafeBigDecimal().toInt()
        val actualUseScore: Int
        if (inputScore > memberScore) {
            actualUseScore = memberScore
            setTextAndChangeTextSize(binding.etScore, actualUseScore.toString(), payViewModel.scorePayTextWatcher)
        } else {
            actualUseScore = inputScore
        }

        // The deduction is based on the second value from validateScoreMultiple. Without a member,
        // both the points and the amount are zero.
        val validResult = member?.validateScoreMultiple(actualUseScore)
        val validatedScore = if (member != null && validResult != null) validResult.second.toInt() else 0
        val scoreDeductAmt = member?.getScoreDeductionAmt(validatedScore.toString()) ?: BigDecimal.ZERO
        // scorePayAmt is kept as a string, read later by goPay, memberBalancePayOrder and the tips
        // label.
        payViewModel.scorePayAmt = scoreDeductAmt.toPlainString().ignoreZero()
        logI("[MemberPay] 积分解析: 输入=$validatedScore, 抵扣金额=$scoreDeductAmt")
        return Pair(validatedScore, scoreDeductAmt)
    }

    /** 处理积分抵扣后金额 */
    private fun calcAfterScoreDeduction(
        orderAmt: BigDecimal,
        scoreDeductAmt: BigDecimal,
        actualUseScore: Int,
        member: MemberInfo?,
    ): BigDecimal {
        // A correction happens only when the points are worth more than the order. The overshoot
        // is converted back to points and taken off, e.g. order 10 with points worth 15 removes
        // points worth 5.
        var maxAmt = orderAmt.subtract(scoreDeductAmt)
        if (maxAmt < BigDecimal.ZERO) {
            var validatedScore = 0
            val balanceInScore =
                member?.getAmtDeductionScore(maxAmt.abs().toPlainString())?.toInt() ?: 0
            val acceptableScore = actualUseScore - balanceInScore
            // The reduced count is passed through validateScoreMultiple and written back with its
            // watcher detached. A non-positive result sets the points field and scorePayAmt to 0.
            val pair = member?.validateScoreMultiple(acceptableScore)
            if (pair != null) validatedScore = pair.second.toInt()
            val adjustAmt = if (validatedScore > 0) {
                member?.getScoreDeductionAmt(validatedScore.toString()) ?: BigDecimal.ZERO
            } else BigDecimal.ZERO

            if (validatedScore > 0) {
                setTextAndChangeTextSize(binding.etScore, validatedScore.toString(), payViewModel.scorePayTextWatcher)
                payViewModel.scorePayAmt = adjustAmt.toPlainString().ignoreZero()
                logI("[MemberPay] 积分超额回退: 实际积分=$validatedScore, 实际抵扣=$adjustAmt")
            } else {
                setTextAndChangeTextSize(binding.etScore, "0", payViewModel.scorePayTextWatcher)
                payViewModel.scorePayAmt = "0"
            }
            // The amount left is recomputed from the corrected points value and floored at zero.
            maxAmt = orderAmt.subtract(adjustAmt)
            return maxAmt.coerceAtLeast(BigDecimal.ZERO)
        }
        return maxAmt
    }

    /** 校验余额输入，返回实际使用的余额 */
    private fun resolveInputBalance(
        memberBalance: BigDecimal,
        maxAmt: BigDecimal
    ): BigDecimal {
        val inputBalance = binding.etBalancePay.textStr().toSafeBigDecimal()
        // Input within both the balance and the amount left is kept as is. Otherwise the field is
        // set to the smaller limit, e.g. input 50 with balance 30 and 20 left writes 20.
        if (inputBalance <= memberBalance && inputBalance <= maxAmt) {
            return inputBalance
        }
        val actual = if (maxAmt < memberBalance) maxAmt else memberBalance
        setTextAndChangeTextSize(binding.etBalancePay, actual.toPlainString(), payViewModel.balancePayTextWatcher)
        logI("[MemberPay] 余额校验: 输入=$inputBalance, 上限=$memberBalance, 剩余=$maxAmt, 实际=$actual")
        return actual
    }

    /** 处理余额抵扣后金额 */
    private fun calcAfterBalanceDeduction(maxAmt: BigDecimal, maxBalanceUsable: BigDecimal): BigDecimal {
        var newMaxAmt = maxAmt.subtract(maxBalanceUsable)
        // If the balance used exceeds what is left, the field is rewritten to the used amount less
        // the overshoot, floored at zero, with its watcher detached.
        if (newMaxAmt < BigDecimal.ZERO) {
            val newBalance = maxBalanceUsable.subtract(newMaxAmt.abs()).coerceAtLeast(BigDecimal.ZERO)
            setTextAndChangeTextSize(
                binding.etBalancePay,
                newBalance.toPlainString(),
                payViewModel.balancePayTextWatcher
            )
            logI("[MemberPay] 余额超额回退: 使用余额=$newBalance")
            newMaxAmt = maxAmt
                .add(maxBalanceUsable)
                .subtract(newBalance)
                .coerceAtLeast(BigDecimal.ZERO)
        }
        return newMaxAmt
    }

    /** 更新支付金额相关UI */
    private fun updatePayAmountUI(finalResetAmt: BigDecimal) {
        binding.apply {
            // An empty points field shows as 0 in the tip.
            val scoreText = etScore.textStr().empty2Str("0")
            tvScoreTips.text = string(CommonR.string.common_current_use_how_points_can_deduction_yuan, scoreText, payViewModel.scorePayAmt.toBigDecimalWithScale().toPlainString().ignoreZero())
                .buildSpanned(R.color.uikit_black_999999, R.color.uikit_black_333333)
            tvOrderResetAmt.text = string(CommonR.string.common_cur_order_need_amt, finalResetAmt.toBigDecimalWithScale().toPlainString().ignoreZero().addRmbLabel())
                .buildSpanned(R.color.uikit_black_333333, R.color.uikit_f33b04, specialBold = true)
            // Mirrors the balance field after all of the clamping above.
            tvBalancePayAmt.text = etBalancePay.textStr().ignoreZero().addRmbLabel()
            logI("[MemberPay] 计算完成: 剩余=$finalResetAmt, 积分抵扣=${payViewModel.scorePayAmt}")
            logI("[MemberPay] ===== 金额计算结束 =====")
        }
    }

    /** 降级默认值 */
    private fun fallbackToDefaultAmounts() {
        // Falls back to the full orderAmt as still owed, so goPay will not treat the order as
        // covered.
        payViewModel.orderResetAmt = payViewModel.orderAmt
        binding.apply {
            tvOrderResetAmt.text = string(CommonR.string.common_cur_order_need_amt, payViewModel.orderAmt.toBigDecimalWithScale().toPlainString().ignoreZero().addRmbLabel())
                .buildSpanned(R.color.uikit_black_333333, R.color.uikit_f33b04, specialBold = true)
            tvBalancePayAmt.text = "¥0.00"
        }
    }

    /**
     * Checks stop at the first failure and show a toast. The order is: balance above the member's
     * balance, points entered without support, points not a valid multiple (the message quotes
     * minScoreAmt), then points above the member's points.
     */
    private fun checkInput(binding: FragmentMemberPayBinding): Boolean {
        val member = memberBinding.member
        logI("[MemberPay] ===== 校验输入 =====")
        binding.apply {
            val currentBalance = member?.balance.toBigDecimalWithScale()
            val inputBalance = etBalancePay.textStr().toSafeBigDecimal()
            val currentScore = member?.score ?: 0
            var inputScore = etScore.textStr()
            val inputUseScore = inputScore.toSafeBigDecimal().toInt()
            logI("[MemberPay] 输入数据: inputBalance=$inputBalance, inputScore=$inputUseScore")
            logI("[MemberPay] 会员数据: currentBalance=$currentBalance, currentScore=$currentScore")
            if (inputBalance > currentBalance) {
                logI("[MemberPay] 校验失败: 余额超限")
                toastBlack(string(CommonR.string.common_member_balance_lack))
                return false
            }
            //判断是否支持积分抵扣
            if (inputScore.isNotEmpty() && member?.isSupportScoreDeduction == false) {
                logI("[MemberPay] 校验失败: 不支持积分抵扣")
                toastBlack(string(CommonR.string.common_not_support_score_deduction))
                return false
            }
            //判断积分抵扣是否符合填写倍数
            if (inputScore.isNotEmpty() && member?.validateScoreMultiple(inputUseScore)
                    ?.let { !it.first } == true
            ) {
                logI("[MemberPay] 校验失败: 积分不满足倍数要求")
                toastBlack(
                    string(
                        CommonR.string.common_score_deduction_must_is_multiple, member.minScoreAmt.toString()
                    )
                )
                return false
            }
            if (inputUseScore > currentScore) {
                logI("[MemberPay] 校验失败: 积分超限, input=$inputUseScore, current=$currentScore")
                toastBlack(string(CommonR.string.common_points_balance_not_insufficient))
                return false
            }
            logI("[MemberPay] 校验通过")
        }
        logI("[MemberPay] ===== 校验结束 =====")
        return true
    }

    /**
     * 同时设置输入框的值，并改变输入框的字体大小
     * @param editText 需要更新的输入框
     * @param text 设置的值
     * @param watcher 设置期间临时移除的输入监听，为空时不移除
     */
    private fun setTextAndChangeTextSize(editText: EditText, text: String, watcher: TextWatcher? = null) {
        // Detaching the watcher stops programmatic writes from re-entering calPayAmt, which itself
        // writes these fields. The same watcher is re-attached afterwards, and the cursor is
        // placed at the end of the text.
        if (watcher != null) editText.removeTextChangedListener(watcher)
        editText.setText(text.ignoreZero())
        changeInputTextSize(editText)
        editText.setSelection(editText.textStr().length)
        if (watcher != null) editText.addTextChangedListener(watcher)
    }

    /**
     * Refuses to pay unless the argument's orderNo is non-blank, equals the session's order, and
     * the session still has a member.
     */
    private fun memberBalancePayOrder(totalFee: String) {
        logI("[MemberPay] ===== 开始会员余额支付 =====")
        val orderNo = memberPayParam?.orderNo?.takeIf { it.isNotBlank() }
        if (orderNo == null) {
            logI("[MemberPay] 会员支付参数缺少订单号，拒绝支付")
            toastBlack("会员支付缺少订单号，请重新进入结算")
            return
        }
        val sessionId = memberPayParam?.sessionId.orEmpty()
        val session = CheckoutSessionManager.find(sessionId)
        if (session == null) {
            logI("[MemberPay] 订单会话已失效，拒绝支付 sessionId=$sessionId, orderNo=$orderNo")
            toastBlack("订单会话已失效，请重新进入结算")
            return
        }
        val sessionState = session.state.value
        if (sessionState.orderNo != orderNo) {
            logI("[MemberPay] 支付订单与会话不一致，拒绝支付 sessionId=$sessionId, paymentOrderNo=$orderNo, sessionOrderNo=${sessionState.orderNo}")
            toastBlack("支付订单与当前会话不一致，请重新进入结算")
            return
        }
        if (sessionState.member == null) {
            logI("[MemberPay] 订单会员已退出，拒绝支付 orderNo=$orderNo")
            toastBlack("订单会员已退出，请重新登录")
            return
        }
        logI("[MemberPay] 支付订单会话校验通过 sessionId=$sessionId, orderNo=$orderNo")
        val inputScore = binding.etScore.textStr().empty2Str("0")
        val scorePayAmt = payViewModel.scorePayAmt
        // Points are sent only when their value is positive. Otherwise both points values go as 0,
        // even if the field holds text.
        val isUseScore = scorePayAmt.toSafeBigDecimal().signum() > 0
        logI("[MemberPay] 积分支付信息: scorePaid=$inputScore, scoreAmtPaid=$scorePayAmt")
        val scoreAmtPaid = if (isUseScore) scorePayAmt.empty2Str("0") else "0"
        val scorePaid = if (isUseScore) inputScore else "0"
        // The selection is stored on the session before the payment call. The log below compares
        // payable, revision and pricing state before and after this update.
        session.updateMemberPayment(
            balancePaid = totalFee.empty2Str("0"),
            scorePaid = scorePaid,
            scoreAmtPaid = scoreAmtPaid
        )
        val updatedSessionState = session.state.value
        logI(
            "[MemberPay] 支付选择保存前后: " +
                "orderNo=$orderNo, " +
                "request=$totalFee, " +
                "uiOrderAmt=${payViewModel.orderAmt}, " +
                "scoreAmt=$scorePayAmt, " +
                "payable=${sessionState.orderDraft?.payableAmount}->${updatedSessionState.orderDraft?.payableAmount}, " +
                "revision=${sessionState.revision}->${updatedSessionState.revision}, " +
                "pricingRevision=${sessionState.pricingRevision}->${updatedSessionState.pricingRevision}, " +
                "status=${updatedSessionState.pricingStatus}"
        )
        logI("[MemberPay] 余额支付信息: balancePaid=$totalFee")
        // On success the returned result, or a default one, carries isCancelAdjustPrice back to
        // the caller and is marked combined when payModes is non-empty.
        payViewModel.executeMemberUnionPay(
            paidAmt = totalFee,
            paymentOrderNo = orderNo,
            payModes = memberPayParam?.payModes,
            onSuccess = {
                logI("[MemberPay] 余额支付回调: isCancelAdjust=${payViewModel.isCancelAdjustPrice}")
                val data = (it ?: UnionPayResult()).copy(
                    isCancelAdjust = payViewModel.isCancelAdjustPrice,
                    isCombinePay = !memberPayParam?.payModes.isNullOrEmpty()
                )
                finishActivityOk(Intent().setContractArgs(data))
            },
        )
    }

    private fun scrollToShowInput() {
        // Uses the same 60 distance as scrollToResetPosition in the opposite direction, so one
        // focus and one confirm cancel out.
        binding.nestedScrollView.smoothScrollBy(0, getDimenDp(60))
    }

    internal fun scrollToResetPosition() {
        binding.nestedScrollView.smoothScrollBy(0, -getDimenDp(60))
    }

    override fun onDestroyView() {
        logI("[MemberPay] onDestroyView: 清理资源")
        // The view model's payment listener is cleared before the view is torn down.
        payViewModel.clearMemberPayListener()
        super.onDestroyView()
    }

}
