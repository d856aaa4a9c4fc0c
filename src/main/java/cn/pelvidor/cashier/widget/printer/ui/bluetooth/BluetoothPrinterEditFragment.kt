/*
 * Reuses the Bluetooth add screen for editing, marks the connection as Bluetooth, and identifies
 * the device by the id in baseParcel.
 */
package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import cn.pelvidor.cashier.ui_new.printer.bluetooth.BluetoothPrinterAddFragment
import cn.pelvidor.cashier.widget.printer.IPrinterEdit
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetail
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterConnectionType

/**
 * 编辑蓝牙打印机
 */
class BluetoothPrinterEditFragment : BluetoothPrinterAddFragment(),IPrinterEdit {
    override val connectionType: PrinterConnectionType
        get() = PrinterConnectionType.BLUETOOTH

    /**
     * Throws NullPointerException if baseParcel has no id.
     */
    override val deviceId: String
        get() = baseParcel.id!!

    override fun onDetailRes(it: PrintDeviceDetail) {
        // Super fills the shared fields first.
        super.onDetailRes(it)
        // Runs after super, so the detail's bluetoothName is what this view finally shows.
        binding.tvBtName.text = it.bluetoothName
    }
}
