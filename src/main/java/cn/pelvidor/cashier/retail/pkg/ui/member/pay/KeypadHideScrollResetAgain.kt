/*
 * Calls gone on ckKeyBroad and then asks the fragment to scroll to its reset position, the same
 * two steps as KeypadHideScrollReset.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberPayBinding
import cn.pelvidor.lib.common.extension.gone

internal class KeypadHideScrollResetAgain(
    private val binding: FragmentMemberPayBinding,
    private val fragment: MemberPayFragment,
) : () -> Unit {
    override fun invoke() {
        binding.ckKeyBroad.gone()
        fragment.scrollToResetPosition()
    }
}
