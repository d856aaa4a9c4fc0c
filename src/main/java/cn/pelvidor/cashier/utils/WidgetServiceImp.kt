/*
 * Reads the saved print devices from the local database and tries to reconnect them through
 * PrinterManager, using the connection type of each one. Type "2" entries are connected as
 * Ethernet printers by IP, and type "4" entries as Bluetooth printers, using the address stored in
 * deviceIp.
 */
package cn.pelvidor.cashier.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.lib.device.printer.ethernet.IpPort
import cn.pelvidor.widget.export.WidgetService
import com.hjq.permissions.XXPermissions
import com.therouter.inject.ServiceProvider
import kotlinx.coroutines.coroutineScope

@ServiceProvider
class WidgetServiceImp : WidgetService {
    override suspend fun tryConnectAllDevices(context: Context) {
        // 1. 读取本地数据库中的打印设备
        val cyPrintDevices: List<PrintDevice> = DeviceDataBase.database.printDeviceDao().loadAll()
        logD("cyPrintDevices = $cyPrintDevices")
        if (cyPrintDevices.isEmpty()) {
            return
        }
        // 2. 局域网设备：尝试连接
        val lanDevices = cyPrintDevices.filter { "2" == it.connectionType }

        for (device in lanDevices) {
            logD("局域网设备 = ${device.deviceIp}")
            // A type "2" row with a null deviceIp throws here and ends the method before any
            // Bluetooth device is tried.
            val port = IpPort(device.deviceIp!!)
            PrinterManager.connectEthernetPrinters(port)
        }

        // 3. 蓝牙设备：尝试连接
        val bluetoothDevices = cyPrintDevices.filter { "4" == it.connectionType }
        // 仅在有蓝牙设备时获取一次 BluetoothAdapter
        val bluetoothAdapter: BluetoothAdapter? = if (bluetoothDevices.isNotEmpty()) {
            val bluetoothManager = context.getSystemService(BluetoothManager::class.java)
            // Falls back to the default adapter when the system service or its adapter is null.
            bluetoothManager?.adapter ?: BluetoothAdapter.getDefaultAdapter()
        } else null

        for (device in bluetoothDevices) {
            logD("蓝牙设备 = ${device.deviceIp}")
            val address = device.deviceIp
            // 检查蓝牙连接权限
            if (!XXPermissions.isGranted(context, "android.permission.BLUETOOTH_CONNECT")) {
                // Devices are skipped silently, with no log, when the permission is missing.
                continue
            }
            // A missing or disabled adapter skips every Bluetooth device.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) continue

            try {
                // 尝试连接设备，失败时记录日志
                val remote: BluetoothDevice = bluetoothAdapter.getRemoteDevice(address)
                PrinterManager.connectBtPrinters(remote)
            } catch (ex: Exception) {
                // getRemoteDevice throws on a malformed address, and catching it here lets the
                // remaining devices still be tried.
                logE("蓝牙设备连接失败: ${address} - ${ex.message}")
            }
        }
    }
    /**
     * Returns every stored device, whatever its connection type.
     */
    override suspend fun getAllPrinters(): List<PrintDevice> = coroutineScope  {
        DeviceDataBase.database.printDeviceDao().loadAll()
    }

}
