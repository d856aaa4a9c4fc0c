/*
 * Adds a found Bluetooth device to the fragment's second printer list unless its address already
 * matches a bound device's deviceIp. The view model's count is refreshed before the add.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.bluetooth.BluetoothDevice
import cn.pelvidor.lib.device.printer.PrinterManager
import com.drake.brv.utils.bindingAdapter

internal class SearchPrinterPrinterFound(
    private val fragment: SearchPrinterFragment,
    private val printer: BluetoothDevice,
) {
    suspend operator fun invoke() {
        val data = fragment.bindDevices
        // Bound devices with a null deviceIp are dropped before the check.
        if (!data.mapNotNull { it.deviceIp }.contains(printer.address)) {
            fragment.viewModel.refreshRvAmount()
            val rv = fragment.resultBinding.rvPrinter2
            val adapter = rv.bindingAdapter
            adapter.addModels(listOf(PrinterManager.getOrCreateBTPrinter(printer)))
        }
    }
}
