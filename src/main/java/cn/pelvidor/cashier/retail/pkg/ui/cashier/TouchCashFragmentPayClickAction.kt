/*
 * A click handler that ignores the clicked view. It first collapses the shop view with
 * quickCollapse and only then calls the fragment's toCashierDesk.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.view.View

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentTouchCashBinding

internal class TouchCashFragmentPayClickAction(
  private val binding: FragmentTouchCashBinding,
  private val fragment: TouchCashFragment,
) : Function1<View, Unit> {
  override fun invoke(it: View) {
    binding.shopView.quickCollapse()
    fragment.toCashierDesk()
  }
}
