/*
 * Forwards member info to the activity's member info view, leaving updateMemberData to decide how
 * it is shown.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo

internal class MemberInfoUpdater(private val activity: QuickCashActivity) : (MemberInfo?) -> Unit {
    /**
     * Null info is passed through.
     */
    override fun invoke(info: MemberInfo?) {
        activity.binding.memberInfoView.updateMemberData(info)
    }
}
