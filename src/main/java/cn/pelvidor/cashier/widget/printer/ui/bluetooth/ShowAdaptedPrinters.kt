package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import android.bluetooth.BluetoothDevice

import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.printer.utils.BluetoothAddress
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.device.printer.PrinterManager

import com.drake.brv.utils.getBindingAdapter

import kotlin.jvm.internal.Ref

/**
 * @Description: 显示系统绑定的蓝牙
 *
 */
suspend fun BluetoothPrinterSearchFragment.showAdaptedPrinters(
    ifShow: Ref.BooleanRef,
    adaptedBluetoothDevices: Set<BluetoothDevice>?
) {
    val linkedDevicesId = DeviceDataBase.database.printDeviceDao().loadAll().map { it.deviceIp }.toHashSet()
    // ifShow ends false on N8, or as soon as any listed address is already saved; with no listed
    // addresses, the caller's value is kept.
    for (item in BluetoothAddress.values()) {
        if (isN8()) {
            ifShow.element = false
            break
        } else {
            ifShow.element = !linkedDevicesId.contains(item.address)
            if (!ifShow.element) {
                break
            }
        }
    }
    adaptedBluetoothDevices?.forEach { device ->
        for (address in BluetoothAddress.values()) {
            // A device is added at most once, and only if its address is one of the listed
            // addresses.
            if (device.address == address.address && ifShow.element) {
                resultBinding.rvPrinter.getBindingAdapter().addModels(
                    listOf(PrinterManager.getOrCreateBTPrinter(device))
                )
                break
            }
        }
    }
}
