/*
 * Keeps the member recharge screen state as an immutable Mavericks state. A view model changes it
 * by copying it with new field values, not by mutating it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeAction
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.Loading
import cn.pelvidor.lib.common.network.bean.PayMode
import com.airbnb.mvrx.MavericksState

/**
 * Every field has a default, so the initial state needs no arguments. isRechargePaying starts
 * true, and the trace and time strings start empty. Cash-pay, scan-pay and scan-pay-query results
 * sit in separate fields.
 */
data class MemberRechargeState(
    val memberRechargeRuleList: List<MemberRechargeAction>? = null,
    val selectRechargePayWayMode: PayMode? = null,
    val memberRechargeTerminalTrace: String = "",
    val memberRechargeTerminalTime: String = "",
    val isRechargePaying: Boolean = true,
    val loading: Loading = Loading(false),
    val memberInfo: MemberInfo? = null,
    val cashPayRechargeReturnData: MemberRechargeReturnData? = null,
    val scanPayRechargeReturnData: MemberRechargeReturnData? = null,
    val scanPayQueryRechargeReturnData: MemberRechargeReturnData? = null
) : MavericksState
