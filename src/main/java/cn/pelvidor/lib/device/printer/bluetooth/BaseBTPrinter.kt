/*
 * Base for Bluetooth printers, using the Bluetooth device's address as the device ID and exposing
 * its name.
 */
package cn.pelvidor.lib.device.printer.bluetooth

import android.bluetooth.BluetoothDevice
import cn.pelvidor.lib.device.AbsPrinter

/**
 * 通过蓝牙的
 * 蓝牙打印机
 */
abstract class BaseBTPrinter(open val bluetoothDevice: BluetoothDevice) : AbsPrinter() {

    override val deviceID: String get() = bluetoothDevice.address

    /**
     * Reading the name can throw, for example SecurityException when Bluetooth permission is
     * missing; any exception yields the fallback text.
     */
    val bluetoothName: String get() = try {
            bluetoothDevice.name
        } catch (e: Exception) {
            "蓝牙名称未知"
        }
}
