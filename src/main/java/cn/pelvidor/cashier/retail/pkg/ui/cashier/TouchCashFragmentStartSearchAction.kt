package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity

/**
 * A callback that opens the member search through MemberCommonActivity.startSearch. It passes the
 * fragment and the checkout session id as it stands when the callback is invoked.
 */
internal class TouchCashFragmentStartSearchAction(
  private val fragment: TouchCashFragment,
) : Function0<Unit> {
  override fun invoke() {
    MemberCommonActivity.startSearch(fragment, sessionId = fragment.cashViewModel.checkoutSessionId)
  }
}
