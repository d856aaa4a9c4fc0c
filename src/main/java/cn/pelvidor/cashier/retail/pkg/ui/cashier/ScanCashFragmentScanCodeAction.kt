/*
 * Single-argument callback that handles the scan code fixed at construction; the string passed to
 * invoke is ignored.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

internal class ScanCashFragmentScanCodeAction(
  private val fragment: ScanCashFragment,
  private val scanCode: String,
) : Function1<String, kotlin.Unit> {
  override fun invoke(it: String) {
    fragment.handleScanResult(scanCode)
  }
}
