/*
 * Flips the print-receipt icon's selected state and saves the new value to MemberCache, so the
 * stored preference always matches what the icon shows.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberRechargeBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache

class MemberRechargePrintToggleListener(private val binding: FragmentMemberRechargeBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.ivPrint.isSelected = !binding.ivPrint.isSelected
        MemberCache.isCheckedPrintRecharge = binding.ivPrint.isSelected
    }
}
