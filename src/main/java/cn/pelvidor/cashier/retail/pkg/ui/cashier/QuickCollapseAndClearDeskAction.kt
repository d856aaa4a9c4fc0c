/*
 * Combines a two-step reset into one callback: the shop view collapses quickly first, and only
 * then does the fragment clear its desk.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentTouchCashBinding

internal class QuickCollapseAndClearDeskAction(private val binding: FragmentTouchCashBinding, private val fragment: TouchCashFragment): () -> Unit {
    override fun invoke() {
        binding.shopView.quickCollapse()
        fragment.clearDesk()
    }
}
