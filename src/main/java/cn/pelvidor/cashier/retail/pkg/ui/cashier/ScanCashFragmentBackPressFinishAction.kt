package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.finishActivity

/**
 * Same behaviour as ScanCashFragmentBackClickFinishAction: it finishes the fragment's activity.
 */
internal class ScanCashFragmentBackPressFinishAction(private val fragment: ScanCashFragment) : () -> kotlin.Unit {
  override fun invoke() {
    fragment.finishActivity()
  }
}
