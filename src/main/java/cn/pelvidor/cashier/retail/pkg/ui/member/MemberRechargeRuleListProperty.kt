/*
 * Unbound property reference that reads memberRechargeRuleList from any MemberRechargeState.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal val memberRechargeRuleListProperty =
    MemberRechargeState::memberRechargeRuleList
