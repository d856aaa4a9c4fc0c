/*
 * Callback that calls loginOutMemberWithWarning with the view model's checkoutSessionId, read when
 * invoked rather than when built.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ext.loginOutMemberWithWarning

internal class ScanCashFragmentLogoutAction(private val fragment: ScanCashFragment) : () -> kotlin.Unit {
  override fun invoke() {
    loginOutMemberWithWarning(fragment.cashViewModel.checkoutSessionId)
  }
}
