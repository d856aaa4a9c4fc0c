/*
 * State reducer that copies the state with the recharge paying flag set to the given boolean.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

internal class SetIsRechargePaying(private val isPaying: Boolean) : (MemberRechargeState) -> MemberRechargeState {
    override fun invoke(setState: MemberRechargeState): MemberRechargeState = setState.copy(isRechargePaying = isPaying)
}
