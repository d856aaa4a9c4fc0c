package cn.pelvidor.cashier.retail.pkg.ui.member.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberSex
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.Loading
import com.airbnb.mvrx.MavericksState

/**
 * 会员 编辑信息的 state
 * @property selectSex MemberSex 当前选中的性别
 * @constructor
 */
data class MemberEditState(

    val selectSex: MemberSex = MemberSex.MALE,

    val loading: Loading = Loading(false)

): MavericksState
