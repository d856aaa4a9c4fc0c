/*
 * Returns a click handler that opens a single-date year-month-day picker preset to the shown
 * birthday and writes the picked date back into that view.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.view.View

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberRegisterBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.XCommonDatePickerDialog
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.textStr

/**
 * The text is read at click time, not when the handler is built, so each opening starts from the
 * latest value; only the first element of the callback's pair is shown.
 */
internal fun MemberRegisterFragment.birthdayClickListener(binding: FragmentMemberRegisterBinding): (View) -> Unit = {
    val currentData = binding.tvBirthday.textStr()
    logI("打开生日选择器: currentData=$currentData")
    val dialog = XCommonDatePickerDialog.newInstance(
        XCommonDatePickerDialog.TimePickerDialogData(
            timeType = XCommonDatePickerDialog.DialogTimeType.YMD,
            isSingle = true,
            defaultDate = currentData,
        )
    )
    dialog.callback = { selectedDate ->
        logI("生日选择完成: selectedDate=${selectedDate.first}")
        binding.tvBirthday.text = selectedDate.first
    }
    dialog.show(childFragmentManager)
}
