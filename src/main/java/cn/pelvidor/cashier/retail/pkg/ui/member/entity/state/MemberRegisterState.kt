/*
 * Keeps the member registration screen state as an immutable Mavericks state. It is replaced
 * through copies, not mutated.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberSex
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.Loading
import com.airbnb.mvrx.MavericksState

/**
 * The defaults set tab index 0, male sex and no level. The registered member number and the
 * queried member stay null until set.
 */
data class MemberRegisterState(
    val registerSelectTab: Int = 0,
    val selectSex: MemberSex = MemberSex.MALE,
    val selectMemberLevel: String? = null,
    val loading: Loading = Loading(false),
    val registerSuccessMemberNo:String? = null,
    val queryMemberInfo:MemberInfo? = null
): MavericksState
