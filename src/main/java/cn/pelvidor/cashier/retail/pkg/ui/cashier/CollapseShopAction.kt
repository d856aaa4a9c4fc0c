/*
 * Callable action that calls quickCollapse on the fragment binding's shop view.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentChooseCashBinding

internal class CollapseShopAction(
    private val binding: FragmentChooseCashBinding,
) : ()-> Unit {
    override fun invoke() {
        binding.shopView.quickCollapse()
    }
}
