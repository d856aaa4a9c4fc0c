/*
 * Sends a test receipt for the printer being added, using the view model's current state. Network
 * and Bluetooth printers are described as a device record and printed on directly. Other
 * connection types go through a cloud test request launched on the fragment's lifecycle scope. A
 * helper toasts the confirmation once a job has been sent.
 */
package cn.pelvidor.cashier.widget.printer.ui

import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterConnectionType
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.device.IPrinter
import kotlinx.coroutines.launch

internal suspend fun PrinterAddFragment.sendTestPrint() {
    val state = viewModel.awaitState()

    // Only printer type "1" gets a test print, and any other type returns without doing anything.
    if (state.printerType != "1") {
        return
    }

    if (state.connectionType == PrinterConnectionType.ETHERNET ||
            state.connectionType == PrinterConnectionType.BLUETOOTH) {
        // 网口或蓝牙打印机, 直接使用打印机打印
        val printDevice = PrintDevice(
                null, state.printerName, state.sn, "1",
                state.printerType, "1", state.brand?.brand_id,
                state.model, state.brand?.brand_name, state.modelName, null,
                state.connectionType.value, state.ipAddressOrBluetoothAddress,
                state.usbDeviceId, null, null, state.paperWidth?.toIntOrNull(),
                state.feedLine, state.cutType, null, null, null, null
        )
        printerAddTest(printDevice)
    } else {
        // 云打印机测试小票
        lifecycleScope.launch {
            // Failures of the cloud request are logged here rather than rethrown out of the
            // launched coroutine.
            try {
                sendPrinterTest(this, state)
            } catch(e: Exception) {
                logE("CloudPrinterTest", e)
            }
        }
    }
}

/** Tells the user the test job went to the printer. */
internal fun IPrinter.printerTestDone(fragment: PrinterAddFragment) {
    toastBlack(
        fragment.requireContext(),
        string(cn.pelvidor.lib.common.R.string.common_already_send_print_request),
        cn.pelvidor.lib.uikit.R.drawable.uikit_icon_pay_success
    )
}
