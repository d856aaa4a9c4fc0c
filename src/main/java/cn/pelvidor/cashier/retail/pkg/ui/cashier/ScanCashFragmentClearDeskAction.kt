/*
 * Adapts the fragment's clearDesk to a no-argument callback that runs once per invoke.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

internal class ScanCashFragmentClearDeskAction(private val fragment: ScanCashFragment) : () -> kotlin.Unit {
  override fun invoke() {
    fragment.clearDesk()
  }
}
