/*
 * A callback that calls loginOutMemberWithWarning with the checkout session id, which it reads
 * from the fragment's cash view model when invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ext.loginOutMemberWithWarning

internal class TouchCashFragmentLogoutAction(
  private val fragment: TouchCashFragment,
) : Function0<Unit> {
  override fun invoke() {
    loginOutMemberWithWarning(fragment.cashViewModel.checkoutSessionId)
  }
}
