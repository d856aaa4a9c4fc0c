/*
 * Calls gone on ckKeyBroad and then has the fragment scroll back to its reset position, as one
 * no-argument callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberPayBinding
import cn.pelvidor.lib.common.extension.gone

internal class KeypadHideScrollReset(
    private val binding: FragmentMemberPayBinding,
    private val fragment: MemberPayFragment,
) : () -> Unit {
    override fun invoke() {
        binding.ckKeyBroad.gone()
        // Runs after the hide step, so the scroll happens once the keypad has been dealt with.
        fragment.scrollToResetPosition()
    }
}
