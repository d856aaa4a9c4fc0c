/*
 * Wraps only the shop view's quick collapse in a no-argument callback, without clearing the desk.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentTouchCashBinding

internal class ShopQuickCollapseAction(val binding: FragmentTouchCashBinding): ()-> Unit {
    override fun invoke() {
        binding.shopView.quickCollapse()
    }
}
