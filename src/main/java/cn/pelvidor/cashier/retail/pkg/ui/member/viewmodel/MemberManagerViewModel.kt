/*
 * Keeps the member management screen's state in a Mavericks state object: the member list, the
 * selected level and status, the page size and the page number. Each setter replaces one field
 * through a copy inside setState. getMemberList requests one page using only the arguments it is
 * given, parses the response's JSON data into MemberListData and stores it, or stores null when
 * the code is not 200, parsing fails or the request fails.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberListData
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberManagerState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.getMemberList
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import com.airbnb.mvrx.MavericksViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

/**
 * describe:
 * 会员管理ViewModel
 */
class MemberManagerViewModel(
    initialState: MemberManagerState
) : MavericksViewModel<MemberManagerState>(initialState) {

    /**
     * Passing null clears the list; getMemberList uses this for every failed outcome, so a failure
     * replaces any earlier page instead of keeping it.
     */
    fun setMemberListData(value: MemberListData?){
        setState {
            copy(memberListData = value)
        }
    }

    //设置选中的会员等级
    fun setSelectMemberLevel(value: String?){
        setState {
            copy(selectMemberLevel = value)
        }
    }

    //设置选中的会员状态
    fun setSelectMemberStatus(value: String?){
        setState {
            copy(selectMemberStatus = value)
        }
    }

    //设置每页条数
    fun setPageSize(value: Int){
        setState {
            copy(pageSize = value)
        }
    }

    //重置页码
    fun resetPageNumber(){
        // After a reset, the next nextPageNumber call hands its callback 2.
        setState {
            copy(pageNumber = 1)
        }
    }

    //加一页码，然后再回调
    fun nextPageNumber(block: (Int) -> Unit) {
        viewModelScope.launch {
            // The increment runs inside the reducer, so it starts from the latest committed page
            // number, for example 3 becomes 4.
            var nextPageNumber = 0
            setState {
                nextPageNumber = pageNumber + 1
                this.copy(pageNumber = nextPageNumber)
            }

            // awaitState waits for the reducer above, so the callback receives the page number
            // that this call committed.
            awaitState()
            logI("nextPageNumber = $nextPageNumber")
            block(nextPageNumber)
        }
    }

    /**
     * Reads no state, so pageNumber and pageSize must be passed in by the caller, and this call
     * does not change the stored page number.
     */
    fun getMemberList(
        phoneOrNameOrNo:String?,
        level: String?,
        status: String?,
        pageNumber: Int,
        pageSize:Int,
    ){
        logI("[MemberManager] 获取会员列表: keyword=$phoneOrNameOrNo, level=$level, status=$status, pageNumber=$pageNumber, pageSize=$pageSize")
        viewModelScope.launch {
            val result = kotlin.runCatching {
                // await suspends until the response arrives; any exception it throws is caught by
                // runCatching and handled in onFailure.
                getMemberList(phoneOrNameOrNo, level, status, pageNumber, pageSize).await()
            }

            result.onSuccess {
                // Only code 200 is treated as success; any other code clears the list.
                if(it.code == 200){
                    logD("BaseResponse3 data=${it.data} ")
                    val data = try{
                        // The data field is parsed as a JSON string, and a parse error yields
                        // null.
                        GsonUtils.fromJson<MemberListData>(it.data, object : TypeToken<MemberListData>() {}.type)
                    }catch (e: Exception){
                        logD("BaseResponse3 catch e=$e ")
                        e.printStackTrace()
                        null
                    }
                    setMemberListData(data)
                }else{
                    setMemberListData(null)
                }
            }

            result.onFailure {
                setMemberListData(null)
            }
        }
    }
}
