/*
 * Wraps a ScanCashFragment as a no-argument callback that calls finishActivity on that fragment
 * each time it is invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.finishActivity

internal class ScanCashFragmentBackClickFinishAction(private val fragment: ScanCashFragment) : () -> kotlin.Unit {
  override fun invoke() {
    fragment.finishActivity()
  }
}
