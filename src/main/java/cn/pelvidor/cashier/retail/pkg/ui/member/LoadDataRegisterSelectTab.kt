/*
 * Reference to the state's registerSelectTab property, usable as a selector function.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRegisterState

internal val loadDataRegisterSelectTab = MemberRegisterState::registerSelectTab
