/*
 * When discovery starts, writes into the shared ifShow reference whether the known
 * BluetoothAddress devices may be shown. It then adds the matching adapted devices to the
 * fragment's second printer list.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.bluetooth.BluetoothDevice
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.printer.utils.BluetoothAddress
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.device.printer.PrinterManager
import com.drake.brv.utils.bindingAdapter
import kotlin.jvm.internal.Ref

private class SearchPrinterDiscoveryStarted(
    private val ifShow: Ref.BooleanRef,
    private val adaptedBluetoothDevices: Set<BluetoothDevice>?,
    private val fragment: SearchPrinterFragment
) {
    suspend operator fun invoke() {
        val devices = DeviceDataBase.database.printDeviceDao().loadAll()
        // Stored deviceIp values go into a hash set so they can be looked up against Bluetooth
        // addresses.
        val set = devices.map { it.deviceIp }.toHashSet()
        for (bluetoothDevice in BluetoothAddress.values()) {
            // On an N8 device, showing is turned off whatever printers are stored.
            if (isN8()) {
                ifShow.element = false
                break
            }
            // Stop as soon as one of the known addresses is already bound
            ifShow.element = !set.contains(bluetoothDevice.address)
            if (!ifShow.element) {
                break
            }
        }

        adaptedBluetoothDevices?.forEach { device ->
            for (bluetoothDevice in BluetoothAddress.values()) {
                // Only addresses listed in BluetoothAddress are added, at most once per device,
                // and only while ifShow is true.
                if (device.address == bluetoothDevice.address && ifShow.element) {
                    fragment.resultBinding.rvPrinter2.bindingAdapter.addModels(
                        listOf(
                            PrinterManager.getOrCreateBTPrinter(device)
                        )
                    )
                    break
                }
            }
        }
    }
}
