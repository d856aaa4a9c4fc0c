/*
 * Sets or clears the view model's name error, depending on whether the name matches another
 * locally known printer name.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string
import kotlinx.coroutines.CoroutineScope

/// 检查本地是否存在相同的名称
internal suspend fun PrinterAddFragment.checkDuplicateName(cor: CoroutineScope, name: String) {
    val state = viewModel.awaitState()
    // Leaving out the loaded detail's own name lets an edited printer keep its name. A null name
    // list counts as no duplicate.
    val isDuplicate = existNames?.filter { it != state.detailRes?.deviceName }
            ?.contains(name) ?: false

    val errorMsg = if (isDuplicate) {
        cor.string(R.string.common_same_printer_name_error)
    } else {
        null
    }

    viewModel.setNameErrorMsg(errorMsg)
}
