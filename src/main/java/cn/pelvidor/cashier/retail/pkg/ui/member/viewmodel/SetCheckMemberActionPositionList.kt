/*
 * State reducer that replaces the recharge rule list with the constructor's list. It has the same
 * effect as ResetCheckMemberActionList, and the rest of the copied state is unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeAction
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal class SetCheckMemberActionPositionList (
    private val newList: List<MemberRechargeAction>
) : (MemberRechargeState) -> MemberRechargeState{
    override fun invoke(setState: MemberRechargeState) = setState.copy(
        memberRechargeRuleList = newList
    )
}
