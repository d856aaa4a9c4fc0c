/*
 * Returns a state copy whose recharge rule list is null; it behaves the same as
 * ClearRechargeRuleListFirst.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal object ClearRechargeRuleListSecond : (MemberRechargeState) -> MemberRechargeState{
    override fun invoke(setState: MemberRechargeState): MemberRechargeState = setState.copy(memberRechargeRuleList = null)
}
