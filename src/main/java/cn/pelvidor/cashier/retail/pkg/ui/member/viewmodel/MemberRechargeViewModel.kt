/*
 * Holds the member top-up screen state: simple setters replace one field of MemberRechargeState
 * through setState, while the network methods launch in viewModelScope, show loading, await a
 * response, parse its data string with Gson and store the outcome. The rule list is shared by the
 * three selection methods, which rebuild it item by item so the selection lives in each item's
 * isChecked flag. Cash and barcode payments write to separate result fields, and
 * memberRechargeQuery polls a trade until it leaves the paying status or runs out of attempts,
 * writing to a third field. The private function classes at the end are reducers handed to
 * setState, each replacing one field.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeAction
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeRule
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.memberRechargeBarcodePay as memberRechargeBarcodePayRequest
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.memberRechargeCashPay
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.memberRechargeQuery
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberInfoLoginIn
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberRechargeRule
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.PayMode
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * 会员充值 ViewModel
 */
class MemberRechargeViewModel(initialState: MemberRechargeState) :
    BaseMviViewModel<MemberRechargeState>(initialState) {

    /**
     * Base-class hook; it returns a copy with only the loading field swapped and every other field
     * kept.
     */
    override fun setLoadingState(state: MemberRechargeState, loading: Loading): MemberRechargeState {
        return state.copy(loading = loading)
    }

    fun setSelectRechargePayWayMode(selectRechargePayWayMode: PayMode?) {
        setState {
            copy(selectRechargePayWayMode = selectRechargePayWayMode)
        }
    }

    fun setMemberRechargeTerminalTrace(trace: String) {
        setState {
            copy(memberRechargeTerminalTrace = trace)
        }
    }

    fun setMemberRechargeTerminalTime(time: String) {
        setState {
            copy(memberRechargeTerminalTime = time)
        }
    }

    fun setIsRechargePaying(isPaying: Boolean) {
        setState {
            copy(isRechargePaying = isPaying)
        }
    }

    /**
     * Single-select by index. The item at position is checked only when check is true, and every
     * other item is cleared. Example: three rules, position 1, check true gives [false, true,
     * false], and check false gives all false. An out-of-range position, or a null list, leaves
     * state untouched, including any earlier selection.
     */
    fun setCheckMemberActionPosition(position: Int, check: Boolean) {
        viewModelScope.launch {
            // toList takes a snapshot, so the loop below reads a separate list rather than the one
            // held in state.
            val rechargeRules = (awaitState().memberRechargeRuleList ?: arrayListOf()).toList()
            if (position in rechargeRules.indices) {
                val newList: ArrayList<MemberRechargeAction> = arrayListOf()
                // Items are copied, not mutated, so the old list in the previous state keeps its
                // flags.
                rechargeRules.forEachIndexed { index, action ->
                    newList.add(action.copy(isChecked = (index == position) && check))
                }
                setState {
                    copy(memberRechargeRuleList = newList)
                }
            }
        }
    }

    /**
     * Selects by amount with plain equality on the text and no numeric parsing, so an input of
     * "100" does not match a rule stored as "100.00". Several rules can end up checked if they
     * share an amount. A null list in state becomes an empty list here, not null.
     */
    fun setCheckMemberActionPosition(inputAmt: String?) {
        viewModelScope.launch {
            // 选中与输入金额一致的充值规则
            val rechargeRules = (awaitState().memberRechargeRuleList ?: arrayListOf()).toList()
            val newList: ArrayList<MemberRechargeAction> = arrayListOf()
            rechargeRules.forEach { action ->
                newList.add(action.copy(isChecked = action.thresholdAmt == inputAmt))
            }
            setState {
                copy(memberRechargeRuleList = newList)
            }
        }
    }

    /**
     * Clears every flag but keeps the rules. As with the amount overload, a null list is written
     * back as an empty list.
     */
    fun resetCheckMemberAction() {
        viewModelScope.launch {
            val rechargeRules = (awaitState().memberRechargeRuleList ?: arrayListOf()).toList()
            val newList: ArrayList<MemberRechargeAction> = arrayListOf()
            rechargeRules.forEach { action ->
                newList.add(action.copy(isChecked = false))
            }
            setState {
                copy(memberRechargeRuleList = newList)
            }
        }
    }

    /**
     * 查询会员充值规则
     */
    fun queryMemberRechargeRule() {
        logI("[MemberRecharge] 查询充值规则")
        viewModelScope.launch {
            showLoading()
            // runCatching sends any exception thrown while awaiting, including cancellation, to
            // onFailure, which hides loading and clears the list.
            runCatching {
                queryMemberRechargeRule().await()
            }.onSuccess { resp ->
                hideLoading()
                // Three outcomes reach state. A 200 code with data that fails to parse, or has no
                // ruleList, gives an empty list. A non-200 code or a thrown request gives null.
                // The UI can therefore tell "no rules" from "query failed".
                if (resp.code == 200) {
                    var memberRechargeRule: MemberRechargeRule? = null
                    logD("BaseResponse3 data=${resp.data} ")
                    try {
                        // The anonymous TypeToken subclass keeps the nullable generic type at
                        // runtime so Gson knows the target class.
                        val gsonType = object : TypeToken<MemberRechargeRule?>() {}.type
                        memberRechargeRule = GsonUtils.fromJson<MemberRechargeRule?>(resp.data, gsonType)
                    } catch (e: Exception) {
                        logD("BaseResponse3 catch e=$e ")
                        e.printStackTrace()
                    }
                    val ruleList = memberRechargeRule?.ruleList ?: arrayListOf()
                    setState {
                        copy(memberRechargeRuleList = ruleList)
                    }
                } else {
                    setState {
                        copy(memberRechargeRuleList = null)
                    }
                }
            }.onFailure {
                hideLoading()
                setState {
                    copy(memberRechargeRuleList = null)
                }
            }
        }
    }

    /**
     * 登录会员
     */
    fun queryMemberInfoLoginIn(memberNo: String?) {
        logI("[MemberRecharge] 查询会员信息: memberNo=$memberNo")
        viewModelScope.launch {
            showLoading()
            runCatching {
                queryMemberInfoLoginIn(memberNo).await()
            }.onSuccess { resp ->
                hideLoading()
                // Every failure path gives the same result: memberInfo becomes null. These paths
                // are a non-200 code, a thrown request, and data Gson cannot read. A null here
                // does not say which step failed.
                if (resp.code == 200) {
                    var memberInfo: MemberInfo? = null
                    logD("BaseResponse3 data=${resp.data} ")
                    try {
                        val gsonType = object : TypeToken<MemberInfo?>() {}.type
                        memberInfo = GsonUtils.fromJson<MemberInfo?>(resp.data, gsonType)
                    } catch (e: Exception) {
                        logD("BaseResponse3 catch e=$e ")
                        e.printStackTrace()
                    }
                    setState {
                        copy(memberInfo = memberInfo)
                    }
                } else {
                    setState {
                        copy(memberInfo = null)
                    }
                }
            }.onFailure {
                hideLoading()
                setState {
                    copy(memberInfo = null)
                }
            }
        }
    }

    /**
     * 现金充值
     * @param totalFee 充值金额
     * @param pmSign 支付方式标识
     * @param pmSignName 支付方式名称
     * @param memberNo 会员号
     * @param terminalTime 商户订单时间
     * @param terminalTrace 商户流水号
     */
    fun memberRechargeCashPay(
        totalFee: String,
        pmSign: String,
        pmSignName: String,
        memberNo: String,
        terminalTime: String,
        terminalTrace: String
    ) {
        logI("[MemberRecharge] 现金充值: totalFee=$totalFee")
        viewModelScope.launch {
            showLoading()
            runCatching {
                memberRechargeCashPay(totalFee, pmSign, pmSignName, memberNo, terminalTime, terminalTrace).await()
            }.onSuccess { resp ->
                hideLoading()
                // The outer try wraps result building, while JSON errors are caught by the inner
                // try and fall back to an empty MemberRechargeReturnData. CashPayParseError
                // therefore covers only exceptions raised outside fromJson.
                try {
                    // Null or empty data skips Gson entirely and starts from default values.
                    val memberRechargeReturnData = if (resp.data.isNullOrEmpty()) {
                        MemberRechargeReturnData()
                    } else {
                        var memberRechargeRule: MemberRechargeReturnData? = null
                        logD("BaseResponse3 data=${resp.data} ")
                        try {
                            val gsonType = object : TypeToken<MemberRechargeReturnData?>() {}.type
                            memberRechargeRule = GsonUtils.fromJson<MemberRechargeReturnData?>(resp.data, gsonType)
                        } catch (e: Exception) {
                            logD("BaseResponse3 catch e=$e ")
                            e.printStackTrace()
                        }
                        memberRechargeRule ?: MemberRechargeReturnData()
                    }
                    // Success comes from the response envelope, not the parsed data, and overrides
                    // whatever isRechargeSuccess the data carried.
                    val success = resp.isSuccess()
                    // A non-empty envelope message wins. For example, message "OK" with data
                    // returnMsg "paid" gives "OK", and an empty message falls back to "paid".
                    val returnMsg = if (resp.message.isNullOrEmpty()) memberRechargeReturnData.returnMsg else resp.message
                    val result = memberRechargeReturnData.copy(returnMsg = returnMsg, isRechargeSuccess = success)
                    setState(CashPaySuccess(result))
                } catch (e: Exception) {
                    setState(CashPayParseError(e))
                }
            }.onFailure { e ->
                hideLoading()
                // The toast is shown before the failure reducer runs, so the user sees the error
                // even if the screen ignores the state field.
                toastBlack(e.errMsg())
                setState(CashPayFailure(e))
            }
        }
    }

    /**
     * 扫码充值
     * @param totalFee 充值金额
     * @param authNo 授权码
     * @param memberNo 会员号
     * @param terminalTime 商户订单时间
     * @param terminalTrace 商户流水号
     */
    fun memberRechargeBarcodePay(
        totalFee: String,
        authNo: String,
        memberNo: String,
        terminalTime: String,
        terminalTrace: String
    ) {
        logI("[MemberRecharge] 扫码充值: totalFee=$totalFee")
        viewModelScope.launch {
            showLoading()
            runCatching {
                memberRechargeBarcodePayRequest(totalFee, authNo, memberNo, terminalTime, terminalTrace).await()
            }.onSuccess { resp ->
                hideLoading()
                // Same parsing, success and message rules as the cash path, but every outcome goes
                // to scanPayRechargeReturnData.
                try {
                    val memberRechargeReturnData = if (resp.data.isNullOrEmpty()) {
                        MemberRechargeReturnData()
                    } else {
                        var memberRechargeRule: MemberRechargeReturnData? = null
                        logD("BaseResponse3 data=${resp.data} ")
                        try {
                            val gsonType = object : TypeToken<MemberRechargeReturnData?>() {}.type
                            memberRechargeRule = GsonUtils.fromJson<MemberRechargeReturnData?>(resp.data, gsonType)
                        } catch (e: Exception) {
                            logD("BaseResponse3 catch e=$e ")
                            e.printStackTrace()
                        }
                        memberRechargeRule ?: MemberRechargeReturnData()
                    }
                    val success = resp.isSuccess()
                    val returnMsg = if (resp.message.isNullOrEmpty()) memberRechargeReturnData.returnMsg else resp.message
                    val result = memberRechargeReturnData.copy(returnMsg = returnMsg, isRechargeSuccess = success)
                    setState(BarcodePaySuccess(result))
                } catch (e: Exception) {
                    setState(BarcodePayParseError(e))
                }
            }.onFailure { e ->
                hideLoading()
                toastBlack(e.errMsg())
                setState(BarcodePayFailure(e))
            }
        }
    }

    /**
     * 查询充值结果（轮询）
     * @param tradeNo 订单号
     * @param terminalTime 商户订单时间
     * @param terminalTrace 商户流水号
     */
    fun memberRechargeQuery(tradeNo: String, terminalTime: String, terminalTrace: String) {
        logI("[MemberRecharge] 充值轮询: tradeNo=$tradeNo")
        viewModelScope.launch {
            // Each attempt waits 3 seconds before querying. The first query runs about 3 s after
            // the call and the 24th after about 72 s plus request time. Only after that does
            // QueryTimeout fire.
            var repeatCount = 0
            // 最多查询 24 次，每次间隔 3 秒
            while (repeatCount < 24) {
                // A cancelled scope ends the loop silently, with no timeout state written.
                // Cancellation during delay also ends the coroutine.
                if (!isActive) return@launch
                delay(3.seconds)
                repeatCount++
                logI("[MemberRecharge] 轮询第${repeatCount}次")
                // A non-success envelope or a thrown request simply falls through to the next
                // attempt. Such attempts still count toward the 24.
                runCatching {
                    memberRechargeQuery(tradeNo, terminalTime, terminalTrace).await()
                }.onSuccess { resp ->
                    if (resp.isSuccess()) {
                        // Unlike the pay paths, data is parsed even when empty. A null or
                        // unreadable body falls back to default values, and their isPaying()
                        // result decides whether polling goes on.
                        val memberRechargeReturnData = run {
                            var memberRechargeRule: MemberRechargeReturnData? = null
                            logD("BaseResponse3 data=${resp.data} ")
                            try {
                                val gsonType = object : TypeToken<MemberRechargeReturnData?>() {}.type
                                memberRechargeRule = GsonUtils.fromJson<MemberRechargeReturnData?>(resp.data, gsonType)
                            } catch (e: Exception) {
                                logD("BaseResponse3 catch e=$e ")
                                e.printStackTrace()
                            }
                            memberRechargeRule ?: MemberRechargeReturnData()
                        }
                        // 支付中则继续轮询
                        if (!memberRechargeReturnData.isPaying()) {
                            val returnMsg = if (resp.message.isNullOrEmpty()) memberRechargeReturnData.returnMsg else resp.message
                            // Only returnMsg is overridden here, and isRechargeSuccess keeps the
                            // parsed value.
                            val result = memberRechargeReturnData.copy(returnMsg = returnMsg)
                            setState(QueryResult(result))
                            // onSuccess is inline, so this return leaves the whole coroutine and
                            // skips QueryTimeout.
                            return@launch
                        }
                    }
                }.onFailure { e ->
                    // 轮询异常时继续
                    logI("[MemberRecharge] 轮询异常: ${e.errMsg()}")
                }
            }
            // 轮询次数用尽
            setState(QueryTimeout)
        }
    }

    /**
     * A named TypeToken subclass fixing the type to MemberRechargeReturnData. The parsing code
     * above builds its own anonymous nullable tokens.
     */
    class BarcodePayReturnType : TypeToken<MemberRechargeReturnData>()
    /**
     * Reducers like this are passed to setState as functions of the current state. Each one
     * returns a copy with a single result field replaced and the rest untouched.
     */
    private class BarcodePayParseError(private val e: Exception) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                scanPayRechargeReturnData = MemberRechargeReturnData(returnMsg = e.errMsg())
            )
        }
    }

    private class BarcodePaySuccess(private val newData: MemberRechargeReturnData) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                scanPayRechargeReturnData = newData,
            )
        }
    }

    /**
     * The message comes from errMsg of the thrown error, while isRechargeSuccess keeps the default
     * of MemberRechargeReturnData.
     */
    private class BarcodePayFailure(private val error: Throwable) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(scanPayRechargeReturnData = MemberRechargeReturnData(returnMsg = error.errMsg()))
        }
    }
    class CashPayReturnType : TypeToken<MemberRechargeReturnData>()
    private class CashPayParseError(private val e: Exception) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                cashPayRechargeReturnData = MemberRechargeReturnData(returnMsg = e.errMsg())
            )
        }
    }

    private class CashPaySuccess(private val newData: MemberRechargeReturnData) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                cashPayRechargeReturnData = newData,
            )
        }
    }

    /**
     * This reducer sets isRechargeSuccess to false explicitly alongside the error message.
     */
    private class CashPayFailure(private val error: Throwable) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(cashPayRechargeReturnData = MemberRechargeReturnData(returnMsg = error.errMsg(), isRechargeSuccess = false))
        }
    }


    class QueryReturnType : TypeToken<MemberRechargeReturnData>()
    /**
     * Stores the final polled result, used only when the trade is no longer paying.
     */
    private class QueryResult(private val newData: MemberRechargeReturnData) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                scanPayQueryRechargeReturnData = newData
            )
        }
    }

    /**
     * A singleton because it carries no data. The message is looked up through state.string when
     * the reducer runs. isQueryTimeOut lets the screen tell an exhausted poll from a status
     * returned by the server.
     */
    private object QueryTimeout : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                scanPayQueryRechargeReturnData = MemberRechargeReturnData(
                    returnMsg = state.string(
                        R.string.common_recharge_fail_pay_timeout
                    ),
                    isQueryTimeOut = true
                )
            )
        }
    }

    /**
     * 登录
     */
    class LoginInMemberInfoType : TypeToken<MemberInfo>()


    /**
     * Replaces memberInfo with the captured info and leaves other fields as they were.
     */
    private class LoginInMemberInfo(private val info: MemberInfo) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                memberInfo = info
            )
        }
    }

    /**
     * Produces the same state as LoginInFailure: memberInfo null, everything else kept.
     */
    private object LoginInClear : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                memberInfo = null
            )
        }
    }

    private object LoginInFailure : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                memberInfo = null
            )
        }
    }
}
