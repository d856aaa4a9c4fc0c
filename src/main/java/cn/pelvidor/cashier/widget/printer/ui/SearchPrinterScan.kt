/*
 * Starts a printer search over Bluetooth, when permission is granted, and over Ethernet, with
 * flags in viewModel marking when each part is done; Ethernet printers are appended to rvPrinter2
 * as they are found.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.device.printer.PrinterManager
import com.drake.brv.utils.bindingAdapter

/**
 * 开始搜索打印机的具体实现
 */
internal fun SearchPrinterFragment.scanPrinters(isPermissionGranted: Boolean) {
    if (isPermissionGranted) {
        // If the Bluetooth check fails, the function returns before the Ethernet search starts,
        // leaving both flags unchanged.
        if (!checkBluetooth()) return
        executeBluetoothScan()
    } else {
        viewModel.setBluetoothFinished(true)
    }
    viewModel.setEthernetFinished(false)
    PrinterManager.findEthernetDevices(
        this,
        requireContext(),
        80000L,
        bindDevices.mapNotNull { it.deviceIp },
        { ipPort ->
            logI(classTag, "Ethernet onDeviceFound() called with: ipPort = $ipPort")
            viewModel.refreshRvAmount()
            resultBinding.rvPrinter2.bindingAdapter.addModels(
                listOf(PrinterManager.getOrCreateEthernetPrinter(ipPort))
            )
        },
        {
            logI(classTag, "Ethernet onScanFinished() called")
            viewModel.setEthernetFinished(true)
        },
    )
}
