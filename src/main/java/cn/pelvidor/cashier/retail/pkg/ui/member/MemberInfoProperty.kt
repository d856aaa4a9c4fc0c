/*
 * Unbound property reference that reads memberInfo from any MemberRechargeState.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal val memberInfoProperty =
    MemberRechargeState::memberInfo
