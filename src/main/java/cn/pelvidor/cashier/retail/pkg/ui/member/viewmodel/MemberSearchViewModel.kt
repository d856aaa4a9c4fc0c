/*
 * Drives member lookup for the cashier's member screen by launching coroutines that call
 * repository queries and fold each outcome into an immutable MemberSearchState through setState.
 * Keyword searches replace one another: each new search cancels the previous job, and the result
 * goes into memberSearchListData. A lookup by member identifier sets memberSearchInfo, and it can
 * show and hide loading. Any failure or non-200 code clears the matching state field and can show
 * a toast.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberUserIdType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberSearchState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberActivityRecord
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberInfoLoginIn
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberListLoginIn
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 会员搜索（查询）ViewModel
 * 负责：关键词搜索会员、按会员标识查询会员、查询会员活动记录
 */
class MemberSearchViewModel(initialState: MemberSearchState)
    : BaseMviViewModel<MemberSearchState>(initialState) {

    /**
     * Tells the base class how to record a loading change, as a copy of the state with only
     * loading replaced.
     */
    override fun setLoadingState(state: MemberSearchState, loading: Loading): MemberSearchState {
        return state.copy(loading = loading)
    }

    /** 设置当前未注册的手机号 */
    fun setCurrentNotRegisterPhone(currentNotRegisterPhone: String?) {
        // Passing null clears the stored number.
        setState { copy(currentNotRegisterPhone = currentNotRegisterPhone) }
    }

    /**
     * Holds the latest keyword search so the next call can cancel it.
     */
    var memberSearchJob: Job? = null

    /** 关键词搜索会员列表 */
    fun queryMemberListLoginIn(keyword: String, showToast: Boolean = true) = kotlin.run {
        logI("[MemberSearch] 搜索会员: keyword=${keyword}")
        // If the earlier search is cancelled, its await throws CancellationException, which is
        // rethrown below, so an older keyword can never overwrite newer results.
        memberSearchJob?.cancel()
        memberSearchJob = viewModelScope.launch {
            val searchResult = kotlin.runCatching {
                queryMemberListLoginIn(keyword).await()
            }.getOrElse {
                // Cancellation must propagate rather than count as a failed search that clears the
                // list.
                if (it is CancellationException) throw it
                if (showToast) toastBlack(errMsg(it))
                // listVersion goes up on every outcome, so each finished search gives a new state
                // even when an empty list follows another empty list.
                setState { copy(memberSearchListData = ArrayList(), listVersion = listVersion.plus(1)) }
                return@launch
            }
            logI("[MemberSearch] 搜索结果: ${searchResult.toGsonString()}")
            if (searchResult.code != 200) {
                if (showToast) toastBlack(searchResult.message)
                setState { copy(memberSearchListData = ArrayList(), listVersion = listVersion.plus(1)) }
                return@launch
            }
            // The response data is parsed by Gson as a JSON array of MemberInfo.
            val searchData: MutableList<MemberInfo> = GsonUtils.fromJson(
                searchResult.data, object : TypeToken<MutableList<MemberInfo>>() {}.type
            )
            setState { copy(memberSearchListData = searchData, listVersion = listVersion.plus(1)) }
        }
    }

    /** 按会员标识（默认卡号）查询会员信息 */
    fun queryMemberInfoLoginIn(
        cardNo: String?, showLoading: Boolean = true, showErrorToast: Boolean = true,
        userIdType: MemberUserIdType = MemberUserIdType.CARDNO
    ) {
        logI("[MemberSearch] 查询会员: cardNo=${cardNo}")
        viewModelScope.launch {
            // Every exit path below calls hideLoading under the same flag, so the indicator is
            // balanced.
            if (showLoading) showLoading()
            val searchResult = kotlin.runCatching {
                queryMemberInfoLoginIn(cardNo, userIdType).await()
            }.getOrElse { searchThrowable ->
                if (showLoading) hideLoading()
                setState { copy(memberSearchInfo = null) }
                if (showErrorToast) toastBlack(errMsg(searchThrowable))
                return@launch
            }
            if (searchResult.code != 200) {
                setState { copy(memberSearchInfo = null) }
                if (showErrorToast) toastBlack(searchResult.message)
                if (showLoading) hideLoading()
                return@launch
            }
            logD("BaseResponse3 data=${searchResult.data} ")
            // A parse failure is logged and becomes null instead of ending the lookup, so the
            // activity-record step below still runs.
            val memberInfoCatch: MemberInfo? = try {
                val memberInfoType = object : TypeToken<MemberInfo>() {}.type
                GsonUtils.fromJson<MemberInfo>(searchResult.data, memberInfoType)
            } catch (e: Exception) {
                logD("BaseResponse3 catch e=${e} ")
                e.printStackTrace()
                null
            }
            // Its result replaces memberSearchInfo even when the parsed member is null.
            val memberInfo = queryMemberActivityRecord(memberInfoCatch)
            setState { copy(memberSearchInfo = memberInfo) }
            if (showLoading) hideLoading()
        }
    }
}
