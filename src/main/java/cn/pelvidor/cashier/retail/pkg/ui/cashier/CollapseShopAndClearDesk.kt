/*
 * Callable action that calls quickCollapse on the shop view first, then tells the fragment to
 * clear its desk.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentChooseCashBinding

internal class CollapseShopAndClearDesk(
    private val binding: FragmentChooseCashBinding,
    private val fragment: ChooseCashFragment,
) : () -> Unit {
    override fun invoke() {
        binding.shopView.quickCollapse()
        fragment.clearDesk()
    }
}
