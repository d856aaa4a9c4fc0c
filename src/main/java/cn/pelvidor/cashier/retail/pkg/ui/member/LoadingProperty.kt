/*
 * Unbound property reference that reads the loading field of any MemberRechargeState.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal val loadingProperty =
    MemberRechargeState::loading
