/*
 * Click handler that logs the action and clears the amount typed on the quick-cash keypad through
 * the bound keyboard layout.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityQuickCashBinding
import cn.pelvidor.lib.base.log.logD

internal class ClearAmountClickAction(val binding: ActivityQuickCashBinding): (View) -> Unit {
    override fun invoke(it: View) {
        logD("[快速收银]-清空输入金额")
        binding.llKeyboard.clear()
    }

}
