/*
 * State reducer that sets the selected recharge pay way mode. Unlike the terminal setters, a null
 * mode is stored as null and not replaced.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState
import cn.pelvidor.lib.common.network.bean.PayMode

internal class SetSelectRechargePayWayMode(
    private val mode: PayMode?
) : (MemberRechargeState) -> MemberRechargeState{
    override fun invoke(setState: MemberRechargeState): MemberRechargeState = setState.copy(
        selectRechargePayWayMode = mode
    )
}
