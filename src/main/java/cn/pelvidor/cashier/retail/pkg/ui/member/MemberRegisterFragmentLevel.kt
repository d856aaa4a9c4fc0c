/*
 * Shows the member-level picker preset to the level held in register state.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberRegisterBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.dialog.MemberLevelSelectDialog

internal suspend fun MemberRegisterFragment.showMemberLevelDialog(binding: FragmentMemberRegisterBinding) {
    val dialog = MemberLevelSelectDialog.newInstance()
    dialog.lastSelectLevel = memberRegisterState().selectMemberLevel
    // The chosen level's number goes into state as a string and its name into the view, so both
    // are updated together.
    dialog.selectCallback = { level ->
        viewStateModel.setRegisterSelectMemberLevel(level.level.toString())
        binding.tvMemberLevel.text = level.levelName
    }
    dialog.show(childFragmentManager)
}
