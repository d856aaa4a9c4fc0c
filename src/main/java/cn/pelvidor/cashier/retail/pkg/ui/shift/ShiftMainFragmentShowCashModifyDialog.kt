/*
 * Handles the cash-modify action in two modes: outside a shift record detail it edits expected
 * cash, otherwise it lists past cash changes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.dialog.ShiftModifyCashRecordDialog
import cn.pelvidor.cashier.retail.pkg.ui.shift.dialog.ShiftModifyExpectedCashDialog
import cn.pelvidor.lib.common.extension.toastBlack

suspend fun ShiftMainFragment.showCashModifyDialog() {
    if (!isShiftRecordDetail()) {
        // 非班次记录详情：修改应收现金
        val cashRow = viewModel.awaitState().expectedCashRow ?: return

        val dialog = ShiftModifyExpectedCashDialog.newInstance(cashRow.value)
        // On confirm, the new amount and reason go to the view model before the success toast.
        dialog.onComplete = { newCash, reason ->
            viewModel.updateExpectedCash(newCash, reason)
            toastBlack("修改成功")
        }
        dialog.showAllowingStateLoss(childFragmentManager)
    } else {
        // 班次记录详情：查看现金修改记录
        val shift = viewModel.queryShiftLogById()
        val records = shift?.cashModifyRecord

        // Covers both a missing shift log and an empty record list.
        if (records.isNullOrEmpty()) {
            toastBlack("暂无修改记录")
            return
        }

        ShiftModifyCashRecordDialog.newInstance(records)
            .showAllowingStateLoss(childFragmentManager)
    }
}
