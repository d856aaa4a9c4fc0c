/*
 * Renders cart totals from the current CashViewModel state into ScanCashFragment's binding: member
 * info, item count, payable and original price, and the clear row.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentScanCashBinding
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.lib.common.extension.addLittleRmbLabel
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.bindUnderLine
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show

internal suspend fun ScanCashFragment.renderCartState(model: CashViewModel) {
    val state = model.awaitState()
    binding.memberInfoView.updateMemberData(state.checkout?.member)

    // An empty cart shows a zero count and 0.00 totals and hides the original price and the clear
    // row, whatever amounts the state holds.
    if (state.shopGoods.isEmpty()) {
        binding.tvOriginalPrice.visibility = View.GONE
        binding.tvNum.text = "共0件"
        binding.tvTotalPrice.addLittleRmbLabel("0.00", 14, 18)
        binding.tvOriginalPrice.text = "0.00".addRmbLabel()
        binding.llClear.gone()
    } else {
        binding.tvNum.text = "共${state.cartQuantity}件"
        // As with BigDecimal, compareTo ignores scale, so 10.0 and 10.00 count as equal; equals
        // would call them different and show the underlined original price needlessly.
        if (state.cartOriginalAmount.compareTo(state.cartPayableAmount) != 0) {
            binding.tvTotalPrice.addLittleRmbLabel(state.cartPayableAmount.toPlainString(), 14, 18)
            binding.tvOriginalPrice.text = state.cartOriginalAmount.toPlainString().addRmbLabel()
            binding.tvOriginalPrice.visibility = View.VISIBLE
            binding.tvOriginalPrice.bindUnderLine()
        } else {
            binding.tvTotalPrice.addLittleRmbLabel(state.cartOriginalAmount.toPlainString(), 14, 18)
            binding.tvOriginalPrice.visibility = View.GONE
        }

        binding.llClear.show()
    }
}
