/*
 * Re-focuses the score input when invoked with any View, which is ignored, by clearing its focus
 * and requesting it again.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberPayBinding

internal class EtScoreFocusReset(
    private val binding: FragmentMemberPayBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Clearing first makes the next request a real focus change, not a request on a focused
        // view.
        binding.etScore.clearFocus()
        binding.etScore.requestFocus()
    }
}
