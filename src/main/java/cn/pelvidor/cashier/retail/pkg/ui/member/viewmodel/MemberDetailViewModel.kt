/*
 * Holds the member detail screen's state and turns user actions into repository calls whose
 * results either update that state or go out as app-wide events and toasts. Each action launches a
 * coroutine in viewModelScope, awaits the request inside runCatching, and then takes one of three
 * branches: a thrown error, a response whose code is not 200, or a 200 response. The reads (detail
 * and summary) write their parsed result or null into state, so a null field covers a failed
 * request, a non-200 code and unparsable data alike. The writes (stop, open, balance pay and
 * recharge) report through toasts and events, and stop and open also patch the checkout session
 * and quietly re-fetch the detail.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberSummary
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberOperateType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberStatusType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberDetailState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.memberBalanceManualPay as memberBalanceManualPayRequest
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.memberBalanceManualRecharge as memberBalanceManualRechargeRequest
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.getMemberDetail as getMemberDetailRequest
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.openMember as openMemberRequest
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberManageSummary as queryMemberManageSummaryRequest
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.stopMember as stopMemberRequest
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack

import com.blankj.utilcode.util.GsonUtils
import com.drake.channel.sendEvent
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch

/**
 * 会员详情 ViewModel
 * 负责会员详情、会员启停用、会员余额核销和补录、会员汇总信息查询
 */
class MemberDetailViewModel(initialState: MemberDetailState) : BaseMviViewModel<MemberDetailState>(initialState) {

    /**
     * Returns a copy with only the loading field replaced, so a loading change leaves member data
     * untouched.
     */
    override fun setLoadingState(state: MemberDetailState, loading: Loading): MemberDetailState {
        return state.copy(loading = loading)
    }

    /**
     * 初始化默认详情会员管理列表
     */
    fun initDefaultDetailMemberManageList() {
        // Fills the action menu with one enable entry and one stop entry;
        // getFilteredDetailMemberManageList filters whatever this list holds when it runs.
        setState {
            copy(
                detailMemberManageList = listOf(
                    MemberQueryBean("启用", type = MemberStatusType.ENABLE_MEMBER),
                    MemberQueryBean("停用", type = MemberStatusType.STOP_MEMBER)
                )
            )
        }
    }

    /**
     * 清空详情会员管理列表
     */
    fun clearDetailMemberManageList() {
        setState { copy(detailMemberManageList = emptyList()) }
    }

    /**
     * 根据会员状态过滤详情会员管理列表
     */
    fun getFilteredDetailMemberManageList(memberStatus: Int, block: (MutableList<MemberQueryBean>) -> Unit) {
        // State is read inside a launched coroutine, so block is called later rather than before
        // this method returns, and it gets a fresh mutable list it may change without touching
        // state.
        viewModelScope.launch {
            val list = awaitState().detailMemberManageList.filter {
                // Only the entry that changes the current status survives. stopMember writes
                // memberStatus 2 and openMember writes 1, so status 1 keeps just the stop entry
                // and status 2 keeps just the enable entry. Any other value drops both of them,
                // while entries of other types always pass.
                when (it.type) {
                    MemberStatusType.ENABLE_MEMBER -> memberStatus == 2
                    MemberStatusType.STOP_MEMBER -> memberStatus == 1
                    else -> true
                }
            }.toMutableList()
            block(list)
        }
    }

    /**
     * 获取会员详情
     */
    fun getMemberDetail(memberId: String?, isShowLoading: Boolean = true) {
        logI("[MemberDetail] 获取会员详情: memberId=$memberId")
        viewModelScope.launch {
            // Quiet refreshes pass false here, yet hideLoading below still runs in both branches.
            if (isShowLoading) showLoading()
            runCatching {
                getMemberDetailRequest(memberId).await()
            }.onSuccess {
                hideLoading()
                // This is logged before the code check, so it also appears for non-200 responses.
                logI("[MemberDetail] 获取会员详情成功: ${it.data}")
                // Any code other than 200 clears memberInfo instead of keeping the previously
                // shown member.
                if (it.code != 200) {
                    setState { copy(memberInfo = null) }
                    return@onSuccess
                }
                logD("BaseResponse3 data=${it.data} ")
                // Data is parsed as JSON into MemberInfo; a parse exception is caught and becomes
                // null, so the screen ends in the same empty state as a failed request.
                val memberInfo = try {
                    GsonUtils.fromJson<MemberInfo>(it.data, object : TypeToken<MemberInfo>() {}.type)
                } catch (e: Exception) {
                    logD("BaseResponse3 catch e=$e ")
                    e.printStackTrace()
                    null
                }
                setState {
                    copy(memberInfo = memberInfo)
                }
            }.onFailure {
                hideLoading()
                // Request errors also clear memberInfo and show no toast, unlike the write
                // actions.
                setState { copy(memberInfo = null) }
                it.printStackTrace()
            }
        }
    }

    /**
     * 停用会员
     */
    fun stopMember(memberId: String?) {
        logI("[MemberDetail] 停用会员: memberId=$memberId")
        viewModelScope.launch {
            showLoading()
            runCatching {
                stopMemberRequest(memberId).await()
            }.onSuccess {
                hideLoading()
                logI("[MemberDetail] 停用会员成功: ${it.data}")
                if (it.code != 200) {
                    // A non-200 code shows the server message and changes no state, event or
                    // session.
                    toastBlack(it.message)
                } else {
                    // Broadcasts status 2 with the stop result. The same status is then written
                    // into the checkout session so that its copy of the member matches.
                    sendEvent(AppEvent.MemberInfoChangeEvent(memberId, 2, MemberOperateType.MEMBER_STOP_SUCCESS))
                    // 同步结算会话中的会员状态
                    CheckoutSessionManager.updateMemberAccounts(memberId) { member ->
                        member.copy(memberStatus = 2)
                    }
                    // Re-fetches without a second loading overlay so that memberInfo reflects the
                    // server. The success toast below shows before this request returns, because
                    // it runs in its own coroutine.
                    getMemberDetail(memberId, false)
                    toastBlack(string(R.string.common_member_stop_suc))
                }
            }.onFailure {
                hideLoading()
                // errMsg turns the thrown error into the toast text; state is left as it was.
                toastBlack(it.errMsg())
            }
        }
    }

    /**
     * 启用会员
     */
    fun openMember(memberId: String?) {
        logI("[MemberDetail] 启用会员: memberId=$memberId")
        viewModelScope.launch {
            showLoading()
            runCatching {
                openMemberRequest(memberId).await()
            }.onSuccess {
                hideLoading()
                logI("[MemberDetail] 启用会员成功: ${it.data}")
                if (it.code != 200) {
                    toastBlack(it.message)
                } else {
                    // Mirrors stopMember with status 1 and the open result, both in the event and
                    // in the checkout session patch.
                    sendEvent(AppEvent.MemberInfoChangeEvent(memberId, 1, MemberOperateType.MEMBER_OPEN_SUCCESS))
                    // 同步结算会话中的会员状态
                    CheckoutSessionManager.updateMemberAccounts(memberId) { member ->
                        member.copy(memberStatus = 1)
                    }
                    getMemberDetail(memberId, false)
                    toastBlack(string(R.string.common_member_open_suc))
                }
            }.onFailure {
                hideLoading()
                toastBlack(it.errMsg())
            }
        }
    }

    /**
     * 会员余额核销
     */
    fun memberBalanceManualPay(
        amount: String?,
        memberNo: String,
        password: String,
        score: String?,
        giveBalance: String?,
        payBalance: String?
    ) {
        logI("[Member] 会员余额核销: amount=$amount, memberNo=$memberNo, score=$score, giveBalance=$giveBalance, payBalance=$payBalance")
        viewModelScope.launch {
            showLoading()
            runCatching {
                // Amount, score and the balance parts go to the request as given, with no local
                // parsing or checks.
                memberBalanceManualPayRequest(
                    amount,
                    memberNo,
                    password,
                    score,
                    giveBalance,
                    payBalance
                ).await()
            }.onSuccess {
                hideLoading()
                logI("[Member] 会员余额核销成功: ${it.data}")
                if (it.code != 200) {
                    toastBlack(it.message)
                } else {
                    // The info event carries no member id here; the balance event names the member
                    // by memberNo, the same value sent in the request.
                    sendEvent(AppEvent.MemberInfoChangeEvent())
                    sendEvent(AppEvent.MemberBalanceAndScoreChangeEvent(memberNo))
                    toastBlack(string(R.string.common_member_hx_suc))
                }
            }.onFailure {
                it.printStackTrace()
                hideLoading()
                toastBlack(it.errMsg())
            }
        }
    }

    /**
     * 会员余额补录
     */
    fun memberBalanceManualRecharge(
        amount: String?,
        memberNo: String,
        password: String,
        score: String?,
        giveBalance: String?,
        payBalance: String?
    ) {
        logI("[Member] 会员余额补录: amount=$amount, memberNo=$memberNo, score=$score, giveBalance=$giveBalance, payBalance=$payBalance")
        viewModelScope.launch {
            showLoading()
            runCatching {
                // Arguments and outcome handling match memberBalanceManualPay; only the request
                // and the success text differ.
                memberBalanceManualRechargeRequest(
                    amount,
                    memberNo,
                    password,
                    score,
                    giveBalance,
                    payBalance
                ).await()
            }.onSuccess {
                hideLoading()
                logI("[Member] 会员余额补录成功: ${it.data}")
                if (it.code != 200) {
                    toastBlack(it.message)
                } else {
                    sendEvent(AppEvent.MemberInfoChangeEvent())
                    sendEvent(AppEvent.MemberBalanceAndScoreChangeEvent(memberNo))
                    toastBlack(string(R.string.common_member_bl_suc))
                }
            }.onFailure {
                hideLoading()
                toastBlack(it.errMsg())
            }
        }
    }

    /**
     * 查询会员汇总信息
     */
    fun queryMemberManageSummary(memberId: String?) {
        logI("[Member] 查询会员汇总信息: memberId=$memberId")
        // Runs without showLoading. On an error, a non-200 code or unparsable data, memberSummary
        // becomes null.
        viewModelScope.launch {
            runCatching {
                queryMemberManageSummaryRequest(memberId).await()
            }.onSuccess {
                logI("[Member] 查询会员汇总信息成功: ${it.data}")
                if (it.code != 200) {
                    setState { copy(memberSummary = null) }
                    return@onSuccess
                }
                logD("BaseResponse3 data=${it.data} ")
                // Parsed like the detail response: a Gson exception is caught and stored as a null
                // summary.
                val memberSummary = try {
                    GsonUtils.fromJson<MemberSummary>(it.data, object : TypeToken<MemberSummary>() {}.type)
                } catch (e: Exception) {
                    logD("BaseResponse3 catch e=$e ")
                    e.printStackTrace()
                    null
                }
                setState {
                    copy(memberSummary = memberSummary)
                }
            }.onFailure {
                // Request errors clear the summary without a toast or log.
                setState { copy(memberSummary = null) }
            }
        }
    }
}
