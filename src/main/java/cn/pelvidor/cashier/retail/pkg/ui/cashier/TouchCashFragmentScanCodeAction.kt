package cn.pelvidor.cashier.retail.pkg.ui.cashier

/**
 * A one-argument callback that passes the scanCode fixed at construction to handleScanResult.
 */
internal class TouchCashFragmentScanCodeAction(
  private val fragment: TouchCashFragment,
  private val scanCode: String,
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    fragment.handleScanResult(scanCode)
  }
}
