/*
 * Opens the member page through the activity's member-login launcher, so the outcome comes back to
 * whatever result callback that launcher was registered with.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.os.Bundle

import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType

internal class GoLoginMemberAction(private val activity: SettlementHomeActivity):()->Unit {

    override fun invoke() {

        activity.memberLoginPayLauncher.launch(
            MemberCommonActivity.intent(
                activity, Bundle().apply {
                    // The current checkout session id goes along so the member page works against
                    // the same checkout.
                    putString("CHECKOUT_SESSION_ID", activity.checkoutSessionId)
                    // The SEARCH page type is sent as its Int code, not the enum itself.
                    putInt("PAGE_TYPE", MemberPageType.SEARCH.type)
                    putBoolean("SHOW_AUTO_PAY", true)
                }
            )
        )
    }


}
