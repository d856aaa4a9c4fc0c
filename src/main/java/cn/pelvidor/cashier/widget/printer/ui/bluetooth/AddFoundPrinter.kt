package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import android.bluetooth.BluetoothDevice

import cn.pelvidor.lib.device.printer.PrinterManager

import com.drake.brv.utils.getBindingAdapter

fun BluetoothPrinterSearchFragment.addFoundPrinter(printer: BluetoothDevice) {
    val bindDevicesId = bindDevices.mapNotNull { it.deviceIp }
    // Already bound printers are not listed again, matched by address stored in deviceIp; entries
    // with a null deviceIp are skipped.
    if (bindDevicesId.contains(printer.address)) {
        return
    }
    resultBinding.rvPrinter.getBindingAdapter().addModels(
        listOf(PrinterManager.getOrCreateBTPrinter(printer))
    )
}
