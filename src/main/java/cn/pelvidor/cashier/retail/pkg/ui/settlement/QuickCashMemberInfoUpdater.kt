/*
 * Function object that writes a received MemberInfo into the activity's member info view,
 * refreshing the displayed member.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo

class QuickCashMemberInfoUpdater(private val activity: QuickCashActivity) : (MemberInfo) -> Unit {
    override fun invoke(info: MemberInfo) {
        activity.binding.memberInfoView.updateMemberData(info)
    }
}
