/*
 * Handles each unbind result: on success it toasts, reloads the fragment's data and broadcasts a
 * device-count event, while on error it toasts the error message.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.event.IPrintDeviceCountEvent
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddViewModel
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import com.drake.channel.sendEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The scope here is used only to resolve the string resource.
 */
internal class UnbindResultCollector(
    private val scope: CoroutineScope,
    private val fragment: PrinterManageFragment,
) : FlowCollector<PrinterAddViewModel.UnbindResult> {
    override suspend fun emit(value: PrinterAddViewModel.UnbindResult) {
        // Result kinds other than Success and Error are ignored.
        when (value) {
            is PrinterAddViewModel.UnbindResult.Success -> {
                toastBlack(scope.string(R.string.common_printer_unbind))
                fragment.loadData()
                // The event goes out through the channel bus after the reload has been started.
                sendEvent(IPrintDeviceCountEvent())
            }
            is PrinterAddViewModel.UnbindResult.Error -> toastBlack(value.message)
            else -> {}
        }
    }
}
