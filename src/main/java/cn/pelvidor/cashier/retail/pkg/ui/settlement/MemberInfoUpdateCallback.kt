/*
 * Pushes member data, which may be null, into the member info view; handleScanMemberCode passes it
 * as loginInMemberSuccess.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo

internal class MemberInfoUpdateCallback(val activity: QuickCashActivity): (MemberInfo?) -> Unit {
    override fun invoke(it: MemberInfo?) {
        activity.binding.memberInfoView.updateMemberData(it)
    }

}
