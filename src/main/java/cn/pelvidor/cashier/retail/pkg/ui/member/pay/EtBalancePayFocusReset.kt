/*
 * Re-focuses the balance-pay input when invoked with any View, which is ignored, by clearing its
 * focus and then requesting it again.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberPayBinding

internal class EtBalancePayFocusReset(
    private val binding: FragmentMemberPayBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Clearing first makes the next request a real focus change, not a request on a view that
        // already has focus.
        binding.etBalancePay.clearFocus()
        binding.etBalancePay.requestFocus()
    }
}
