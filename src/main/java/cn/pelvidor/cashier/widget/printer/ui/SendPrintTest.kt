/*
 * Sends raw bytes to a printer through PrinterManager and tells the user the outcome with a toast.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.printer.PrintJob
import cn.pelvidor.lib.device.printer.PrinterManager
import kotlinx.coroutines.CoroutineScope

/**
 * 发送打印测试请求
 */
internal suspend fun CoroutineScope.sendPrintTest(
    printer: IPrinter,
    byteArray: ByteArray,
    fragment: PrinterManageFragment
) {
    // The whole byte array is sent as a single PrintJob.
    val response = PrinterManager.print(printer, PrintJob(data = byteArray))
    // Only SUCCESS gives the toast with the success icon, and every other response shows the
    // generic print-failure message.
    when (response) {
        PrinterManager.PrinterResponse.SUCCESS -> {
            // requireContext throws if the fragment is not attached to a context.
            toastBlack(
                fragment.requireContext(),
                string(cn.pelvidor.lib.common.R.string.common_already_send_print_request),
                cn.pelvidor.lib.uikit.R.drawable.uikit_icon_pay_success
            )
        }
        else -> {
            toastBlack(string(cn.pelvidor.lib.common.R.string.common_print_fail))
        }
    }
}
