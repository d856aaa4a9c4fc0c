/*
 * State reducer that returns a copy with the recharge rule list set to null and every other field
 * kept.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal object ClearRechargeRuleListFirst : (MemberRechargeState) -> MemberRechargeState{
    override fun invoke(setState: MemberRechargeState): MemberRechargeState = setState.copy(memberRechargeRuleList = null)
}
