/*
 * Opens the goods sale detail screen with the current shift info, falling back to a
 * default-constructed ShiftInfo when absent.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftInfo

suspend fun ShiftMainFragment.openGoodSaleDetail() {
        val shiftInfo = viewModel.awaitState().shiftInfo ?: ShiftInfo()
        val summaryItems = viewModel.awaitState().salesSummaryItems

        // 取销售汇总的前两项，不足两项时按 "0" 处理
        val (count, qty) = if (summaryItems.size >= 2) {
            summaryItems[0].value to summaryItems[1].value
        } else {
            "0" to "0"
        }
        // A null shiftNo is sent as an empty string.
        ShiftCommonActivity.startShiftGoodSaleDetail(requireContext(), shiftInfo, count, qty, shiftNo?:"")
}
