/*
 * Keeps the member search screen state as an immutable Mavericks state.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.Loading
import com.airbnb.mvrx.MavericksState

/**
 * listVersion is an Int counter that starts at 0 and is held apart from memberSearchListData. All
 * the nullable fields start null.
 */
data class MemberSearchState(
    val currentNotRegisterPhone: String? = null,
    val loading: Loading = Loading(false),
    val memberSearchListData: List<MemberInfo>? = null,
    val memberSearchInfo: MemberInfo? = null,
    val listVersion: Int = 0,
): MavericksState
