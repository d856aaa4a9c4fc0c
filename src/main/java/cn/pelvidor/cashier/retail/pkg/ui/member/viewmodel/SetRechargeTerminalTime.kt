/*
 * State reducer that sets the recharge terminal time. A null time becomes an empty string through
 * orEmpty, so the field is never null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal class SetRechargeTerminalTime(private val time: String?): (MemberRechargeState) -> MemberRechargeState {
    override fun invoke(setState: MemberRechargeState): MemberRechargeState = setState.copy(memberRechargeTerminalTime = time.orEmpty())
}
