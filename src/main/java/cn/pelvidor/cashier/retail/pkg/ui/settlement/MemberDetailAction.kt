/*
 * Opens the member detail screen for the bound member, passing an empty id when no member is
 * bound.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity

internal class MemberDetailAction(val activity: QuickCashActivity): () -> Unit {
    override fun invoke() {
        MemberCommonActivity.startDetail(activity, activity.memberBinding.member?.id ?:"")
    }

}
