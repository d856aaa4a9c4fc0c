/*
 * State reducer that puts the list given at construction into the recharge rule list field. It
 * returns a copy and leaves the other fields as they were.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeAction
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal class ResetCheckMemberActionList(
    private val newList: List<MemberRechargeAction>
) : (MemberRechargeState) -> MemberRechargeState{
    override fun invoke(setState: MemberRechargeState): MemberRechargeState = setState.copy(memberRechargeRuleList = newList)
}
