/*
 * Copies calculator output onto the quick-cash screen. The running total goes into the amount
 * input, and the calculation trace goes into the compute label.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityQuickCashBinding
import cn.pelvidor.cashier.retail.pkg.view.CalculatorLayout
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import java.math.BigDecimal

internal class QuickCashDisplayResultListener(val binding: ActivityQuickCashBinding): CalculatorLayout.OnDisplayResultListener {
    override fun onDisplayTotalFee(totalFee: String?) {
        // A zero amount is shown as an empty input
        if (totalFee?.toBigDecimalWithScale()?.compareTo(BigDecimal.ZERO) == 0) {
            binding.etInput.setText("")
        } else {
            binding.etInput.setText(totalFee)
        }
        // The clear icon follows the text actually shown: "0.00" compares equal to zero regardless
        // of scale, so it becomes empty text and hides the icon.
        binding.ivInputClear.visibility = if (binding.etInput.textStr().length > 0) View.VISIBLE else View.GONE
    }

    override fun onDisplayTrace(trace: String?) {
        binding.tvCompute.setText(trace)
    }
}
