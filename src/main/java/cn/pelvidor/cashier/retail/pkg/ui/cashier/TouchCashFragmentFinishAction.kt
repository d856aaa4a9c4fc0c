/*
 * A no-argument callback that calls the common finishActivity extension on the fragment.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.finishActivity

internal class TouchCashFragmentFinishAction(
  private val fragment: TouchCashFragment,
) : Function0<Unit> {
  override fun invoke() {
    fragment.finishActivity()
  }
}
