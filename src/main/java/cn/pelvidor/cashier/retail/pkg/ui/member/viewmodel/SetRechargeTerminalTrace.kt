/*
 * State reducer that sets the recharge terminal trace. A null trace is stored as an empty string
 * through orEmpty.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal class SetRechargeTerminalTrace(private val trace: String?): (MemberRechargeState) -> MemberRechargeState{
    override fun invoke(setState: MemberRechargeState): MemberRechargeState = setState.copy(memberRechargeTerminalTrace = trace.orEmpty())
}
