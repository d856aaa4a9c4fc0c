/*
 * Unbound property reference that reads cashPayRechargeReturnData from any MemberRechargeState.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal val cashPayRechargeReturnDataProperty =
    MemberRechargeState::cashPayRechargeReturnData
