package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.memberRechargeBarcodePay
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.string
import com.airbnb.mvrx.MavericksViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

internal class MemberRechargeViewModel : MavericksViewModel<MemberRechargeState>(MemberRechargeState()) {

    /**
     * The TypeToken subclass carries the generic type that Gson needs at runtime.
     */
    class BarcodePayReturnType : TypeToken<MemberRechargeReturnData>()
    private class BarcodePayParseError(private val e: Exception) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                payRemark = MemberRechargeReturnData(returnMsg = e.errMsg())
            )
        }
    }

    private class BarcodePaySuccess(private val newData: MemberRechargeReturnData) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                payRemark = newData,
            )
        }
    }

    private class BarcodePayFailure(private val error: Throwable) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(payRemark = MemberRechargeReturnData(returnMsg = error.errMsg()))
        }
    }
    fun memberRechargeBarcodePay(
        totalFee: String,
        authNo: String,
        memberNo: String,
        terminalTime: String,
        terminalTrace: String,
    ) {
        viewModelScope.launch {
            runCatching {
                // The coroutine scope is passed to the request, so it is tied to viewModelScope
                // and ends with it.
                memberRechargeBarcodePay(totalFee, authNo, memberNo, terminalTime, terminalTrace).await()
            }.onSuccess {
                try {
                    // A null or empty data string still counts as a completed call: an empty
                    // result is stored, and the success flag and message are applied to it below.
                    val data = if (it.data.isNullOrEmpty()) {
                        MemberRechargeReturnData()
                    } else {
                        "BaseResponse3 data=${it.data} ".logD()
                        // an unparsable body falls back to an empty result
                        val parsed: MemberRechargeReturnData? = try {
                            // Parse errors are caught here and become null, so a malformed body
                            // never reaches the outer catch. It ends up as an empty result
                            // instead.
                            GsonUtils.fromJson<MemberRechargeReturnData>(it.data, BarcodePayReturnType().type)
                        } catch (e: Exception) {
                            "BaseResponse3 catch e=$e ".logD()
                            e.printStackTrace()
                            null
                        }
                        parsed ?: MemberRechargeReturnData()
                    }
                    // isDone comes from the response's success flag, not from the parsed body, and
                    // a non-empty response message replaces the body's returnMsg. So a failed call
                    // with a readable body still reports isDone false.
                    setState(
                        BarcodePaySuccess(
                            data.copy(
                                isDone = it.isSuccess,
                                returnMsg = it.message.takeIf { message -> !message.isNullOrEmpty() } ?: data.returnMsg
                            )
                        )
                    )
                } catch (e: Exception) {
                    // Any other exception while building the result is stored as payRemark with
                    // only its error text, so the screen still gets an update.
                    setState(
                        BarcodePayParseError(e)
                    )
                }
            }.onFailure {
                // The request itself failed or threw while awaiting. Only the error text reaches
                // payRemark.
                setState(
                    BarcodePayFailure(it)
                )
            }
        }
    }


    class CashPayReturnType : TypeToken<MemberRechargeReturnData>()
    private class CashPayParseError(private val e: Exception) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                cashPayRemark = MemberRechargeReturnData(returnMsg = e.errMsg())
            )
        }
    }

    private class CashPaySuccess(private val newData: MemberRechargeReturnData) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                cashPayRemark = newData,
            )
        }
    }

    private class CashPayFailure(private val error: Throwable) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            // isDone is forced to false so a failed cash payment is never read as done.
            return state.copy(cashPayRemark = MemberRechargeReturnData(returnMsg = error.errMsg(), isDone = false))
        }
    }


    class QueryReturnType : TypeToken<MemberRechargeReturnData>()
    private class QueryResult(private val newData: MemberRechargeReturnData) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                query = newData
            )
        }
    }

    /**
     * A query timeout sets needToIntercept, unlike a normal query result, and takes its message
     * from a string resource.
     */
    private object QueryTimeout : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                query = MemberRechargeReturnData(
                    returnMsg = state.string(
                        R.string.common_recharge_fail_pay_timeout
                    ),
                    needToIntercept = true
                )
            )
        }
    }

    /**
     * 登录
     */
    class LoginInMemberInfoType : TypeToken<MemberInfo>()


    private class LoginInMemberInfo(private val info: MemberInfo) : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                memberInfo = info
            )
        }
    }

    private object LoginInClear : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                memberInfo = null
            )
        }
    }

    /**
     * A failed login clears memberInfo, as LoginInClear does, so no earlier member stays shown.
     */
    private object LoginInFailure : (MemberRechargeState) -> MemberRechargeState {
        override fun invoke(state: MemberRechargeState): MemberRechargeState {
            return state.copy(
                memberInfo = null
            )
        }
    }

}
