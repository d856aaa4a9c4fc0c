/*
 * Callback that opens the member search from this fragment with the view model's
 * checkoutSessionId, read at the moment it is invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity

internal class ScanCashFragmentStartSearchAction(private val fragment: ScanCashFragment) : () -> kotlin.Unit {
  override fun invoke() {
    MemberCommonActivity.startSearch(fragment = fragment, sessionId =
        fragment.cashViewModel.checkoutSessionId)
  }
}
