/*
 * Drives the member edit screen by keeping the chosen sex in MemberEditState and running the edit
 * request in viewModelScope. Loading is shown before the request and hidden on both success and
 * failure, and the result is reported by toast. A 200 code also broadcasts a MEMBER_EDIT_SUCCESS
 * member-change event.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberOperateType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberSex
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberEditState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.editMember
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import com.drake.channel.sendEvent
import kotlinx.coroutines.launch

class MemberEditViewModel(initialState: MemberEditState) : BaseMviViewModel<MemberEditState>(initialState) {

    /**
     * Called by showLoading and hideLoading inside setState, so the loading field only changes
     * through a state copy.
     */
    override fun setLoadingState(state: MemberEditState, loading: Loading): MemberEditState {
        return state.copy(loading = loading)
    }

    /**
     * 设置选中的性别
     */
    fun setSelectSex(sex: MemberSex) {
        setState { copy(selectSex = sex) }
    }

    /**
     * 编辑会员信息
     *
     * @param memberId 会员ID
     * @param phone 手机号（必填）
     * @param nickName 会员名称
     * @param sex 性别
     * @param birthday 生日
     * @param remark 备注
     */
    fun editMember(
        memberId: String?,
        phone: String,
        nickName: String?,
        sex: String?,
        birthday: String?,
        remark: String?
    ) {
        logI("[MemberEdit] 编辑会员: memberId=$memberId, nickName=$nickName")
        viewModelScope.launch {
            showLoading()
            // runCatching sends thrown request errors, including a failed await, to the onFailure
            // branch instead of letting them escape the coroutine.
            runCatching {
                editMember(
                    memberId,
                    phone,
                    nickName,
                    sex,
                    birthday,
                    remark
                ).await()
            }.onSuccess {
                hideLoading()
                logI("[MemberEdit] 编辑成功: ${it.data}")
                // A completed request can still be rejected: any code other than 200 shows the
                // returned message and sends no event.
                if (it.code != 200) {
                    it.message.toastBlack()
                } else {
                    // 发送会员信息变化事件
                    sendEvent(AppEvent.MemberInfoChangeEvent(eventType = MemberOperateType.MEMBER_EDIT_SUCCESS))
                    this.string(R.string.common_member_edit_info_suc).toastBlack()
                }

            }.onFailure {
                // Loading is hidden here as well, otherwise the dialog would stay up after an
                // error.
                hideLoading()
                it.errMsg().toastBlack()
            }
        }
    }
}
