/*
 * Sends raw bytes to a printer as one print job through the shared printer manager, then tells the
 * user by toast whether the request went out.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.printer.PrintJob
import cn.pelvidor.lib.device.printer.PrinterManager

import kotlinx.coroutines.CoroutineScope

private suspend fun PrinterAddFragment.printTestPage(cor: CoroutineScope, printer: IPrinter, bs: ByteArray) {
    val job = PrintJob(data = bs)
    val resp = PrinterManager.print(printer, job)

    // Only SUCCESS counts as sent, and every other response shows the print failure toast.
    if (resp == PrinterManager.PrinterResponse.SUCCESS) {
        toastBlack(requireContext(), cor.string(R.string.common_already_send_print_request),
            cn.pelvidor.lib.uikit.R.drawable.uikit_icon_pay_success)
    } else {
        toastBlack(cor.string(R.string.common_print_fail))
    }
}
