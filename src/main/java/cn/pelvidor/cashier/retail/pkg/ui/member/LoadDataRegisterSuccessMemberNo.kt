/*
 * Selector typed explicitly as a function from state to the nullable registered member number.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRegisterState

internal val loadDataRegisterSuccessMemberNo: (MemberRegisterState) -> String? =
    MemberRegisterState::registerSuccessMemberNo
