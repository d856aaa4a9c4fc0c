/*
 * State reducer that stores the given rule list as the state's recharge rule list. Every other
 * field of the returned copy matches the incoming state.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeAction
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal class SetRechargeRuleList(private val ruleList: List<MemberRechargeAction>) : (MemberRechargeState) -> MemberRechargeState{
    override fun invoke(setState: MemberRechargeState): MemberRechargeState = setState.copy(memberRechargeRuleList = ruleList)
}
