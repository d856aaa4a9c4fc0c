package cn.pelvidor.cashier.retail.pkg.ui.cashier

/**
 * A no-argument callback that delegates directly to the fragment's uploadOrder.
 */
internal class TouchCashFragmentUploadAction(
  private val fragment: TouchCashFragment,
) : Function0<Unit> {
  override fun invoke() {
    fragment.uploadOrder()
  }
}
