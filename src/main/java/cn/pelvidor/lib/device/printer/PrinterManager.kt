/*
 * Keeps one process-wide registry of receipt printers reached over Bluetooth, Ethernet or a
 * built-in device, and routes connection, discovery, printing and cash-drawer commands to them.
 * The getOrCreate methods create at most one stored instance per key in the per-transport maps.
 * The listener handed to each instance adds it to connectedPrinters when it connects, removes it
 * from the maps when it disconnects, and forwards the event to the registered IPrinterListener
 * list. Bluetooth discovery is split: startDiscovery clears the found set and starts the adapter,
 * system broadcasts are passed to handleBluetoothBroadcast, and found devices are filtered on an
 * IO scope before reaching the callback on the main thread. init must run before any method that
 * reads ctx.
 */
package cn.pelvidor.lib.device.printer

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.lib.device.IManager
import cn.pelvidor.lib.device.IMoneyBox
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.log.SdkLog
import cn.pelvidor.lib.device.printer.bluetooth.BaseBTPrinter
import cn.pelvidor.lib.device.printer.bluetooth.EnhancedBTPrinter
import cn.pelvidor.lib.device.printer.ethernet.BaseEthernetPrinter
import cn.pelvidor.lib.device.printer.ethernet.EnhancedEthernetPrinter
import cn.pelvidor.lib.device.printer.ethernet.IpPort
import cn.pelvidor.lib.device.printer.ethernet.LanScanner
import cn.pelvidor.lib.device.printer.internal.InternalPrinter
import cn.pelvidor.lib.device.printer.internal.sunmi.SunmiPrinter
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PrinterManager : IManager {

    private const val TAG = "PrinterManager"

    /**
     * Set by init and read by the connect methods and the built-in printer lookup; because it is
     * lateinit, reading it before init throws.
     */
    lateinit var ctx: Context

    override fun init(context: Context) {
        // Storing the application context rather than the passed one keeps this long-lived
        // singleton from holding on to an Activity.
        ctx = context.applicationContext
    }

    private fun requireInitialized() {
        // Uses the lateinit isInitialized check so the caller gets a message naming init instead
        // of the generic uninitialized-property error.
        if (!::ctx.isInitialized) {
            throw IllegalStateException("PrinterManager not initialized. Call init(context) first.")
        }
    }

    /**
     * 存储所有正在监听打印机状态的监听器。
     * 使用懒加载初始化，确保在第一次被访问时才创建，提高内存效率。
     * 监听器的注册和注销需要通过 PrinterManager 提供的方法进行，以保证线程安全。
     */
    private val listeners: CopyOnWriteArrayList<IPrinterListener> by lazy {
        // Copy-on-write lets notifyListenersSafely iterate a snapshot while other threads register
        // or unregister, so iteration never hits a concurrent modification.
        CopyOnWriteArrayList()
    }


    /**
     * Holds at most one LAN scanner; findEthernetDevices stops the previous one before replacing
     * this reference.
     */
    private var lanScanner: LanScanner? = null

    // 连接成功的设备的设备id和实现类
    val connectedPrinters: ConcurrentHashMap<String, IPrinter> by lazy {
        // Entries are added and removed only by the listeners installed in
        // getOrCreateEthernetPrinter, getOrCreateBTPrinter and findInternalDevices, so the map
        // follows connect events rather than instance creation.
        ConcurrentHashMap()
    }

    // ethernet - 缓存：IP:Port -> 打印机实例的映射
    internal val ethernetDeviceMap: ConcurrentHashMap<IpPort, BaseEthernetPrinter> by lazy {
        // An entry lives from getOrCreateEthernetPrinter until that printer reports a disconnect;
        // the next lookup for the same IpPort then builds a fresh instance.
        ConcurrentHashMap()
    }

    // bluetooth - 缓存：蓝牙设备 -> 打印机实例的映射
    internal val bluetoothDeviceMap: ConcurrentHashMap<BluetoothDevice, BaseBTPrinter> by lazy {
        // Keyed by BluetoothDevice, whose equality is based on its hardware address, so two
        // objects for the same device share one entry.
        ConcurrentHashMap()
    }

    // 内置设备对象
    internal val internalDeviceMap: ConcurrentHashMap<String, InternalPrinter> by lazy {
        // Filled only when the built-in printer reports connected, and cleared when it reports
        // disconnected.
        ConcurrentHashMap()
    }


    // 创建一个独立的、由管理器拥有的协程作用域
    // 使用 SupervisorJob 确保一个子协程的失败不会影响其他子协程
    // 使用 Dispatchers.IO 作为默认调度器
    private val bluetoothScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 用于解耦的回调接口，上报蓝牙打印机的发现结果。
     */
    interface DiscoveryCallback {
        fun onDiscoveryStarted()
        fun onDiscoveryFinished(printers: List<BluetoothDevice>)
        fun onPrinterFound(printer: BluetoothDevice)
    }

    /**
     * 管理发现过程的内部状态
     */
    private class DiscoveryState {
        /**
         * Gates whether DISCOVERY_FINISHED reports the result list, so a finish broadcast with no
         * active session produces no callback.
         */
        var isDiscovering: Boolean = false
        /**
         * A concurrent set because processFoundDevice adds from IO threads while the finish
         * handler copies it; add returning false filters out repeated ACTION_FOUND broadcasts for
         * the same device.
         */
        val foundDevices: MutableSet<BluetoothDevice> = Collections.newSetFromMap(ConcurrentHashMap())
    }

    private val state = DiscoveryState()

    /**
     * Reuses the cached instance for the device and returns without reopening it if it is already
     * connected; the outcome arrives through the listener installed by getOrCreateBTPrinter, not
     * as a return value.
     */
    suspend fun connectBtPrinters(bluetoothDevice: BluetoothDevice) {
        withContext(Dispatchers.IO) {
            val printer = getOrCreateBTPrinter(bluetoothDevice)
            if (printer.isConnected) {
                return@withContext
            }
            printer.openPort(ctx)
        }
    }


    /**
     * Same flow as the Bluetooth variant, keyed by IP and port through getOrCreateEthernetPrinter.
     */
    suspend fun connectEthernetPrinters(ipPort: IpPort) {
        withContext(Dispatchers.IO) {
            val printer = getOrCreateEthernetPrinter(ipPort)
            // 已连接，不做重复连接处理
            if (printer.isConnected) {
                return@withContext
            }
            printer.openPort(ctx)
        }
    }

    /**
     * Opens [printer] off the main thread; the outcome reaches its listener.
     */
    fun connect(printer: IPrinter, context: Context) {
        // Unlike the two connect methods above, this neither reads nor fills the per-transport
        // maps, so only the printer's own listener decides whether connectedPrinters changes.
        CoroutineScope(Dispatchers.IO).launch { printer.openPort(context) }
    }

    /**
     * 尝试断开所有的打印机设备
     */
    fun tryDisconnectAllDevices() {
        SdkLog.d(TAG, "tryDisconnectAllDevices")
        // Iterating ConcurrentHashMap values is weakly consistent, so entries removed by
        // disconnect callbacks while this loop runs raise no ConcurrentModificationException.
        connectedPrinters.values.forEach {
            it.closePort()
        }
    }

    /**
     * 检查指定ID的打印机是否已连接
     * @param deviceID 打印机的唯一标识
     * @return true 如果打印机已连接，false 否则
     */
    fun isPrinterConnected(deviceID: String): Boolean {
        val printer = this.connectedPrinters[deviceID]
        // A printer that is absent, or present but reporting isConnected false, both give false.
        return printer?.isConnected ?: false
    }

    fun findEthernetDevices(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        timeoutInMillis: Long = 80 * 1000,
        exceptIds: List<String>? = null,
        onDeviceFound: (IpPort) -> Unit,
        onScanFinished: (() -> Unit)? = null
    ) {
        // Stopping the old scanner first keeps two scans from reporting to different callbacks at
        // the same time.
        lanScanner?.stopScan()
        // The scanner is bound to the owner's lifecycle and gets the application context; the
        // default timeout is 80 * 1000 = 80,000 ms.
        lanScanner =
            LanScanner(
                lifecycleOwner.lifecycle,
                context.applicationContext,
                exceptIds,
                onDeviceFound,
                onScanFinished
            )
        lanScanner?.startScan(totalTimeoutInMillis = timeoutInMillis)
    }

    /**
     * 查找当前设备的内置打印机，找到则尝试连接。
     * 这个函数是异步的，应在协程中调用。
     */
    private suspend fun findInternalDevices() {
        // The manufacturer string is upper-cased before comparing, so its casing does not matter.
        val isSunmi = Build.MANUFACTURER.uppercase() == "SUNMI"
        if (isSunmi) {
            // A model qualifies if its first character, upper-cased, is P, V, S or K (for example
            // "V2" matches through "V"), or if the whole model string exactly equals one of the
            // listed names, a case-sensitive comparison.
            val isPrinterDevice =
                Build.MODEL.firstOrNull()?.toString()?.uppercase() in setOf("P", "V", "S", "K") ||
                        Build.MODEL in setOf(
                    "T1", "T1 MINI",
                    "T2", "T2 MINI", "T2mini_s", "T2s", "T3 80MM", "T3 PRO MAX",
                    "D2 MINI", "D2s", "D2s PLUS", "D2s COMBO", "D2s PLUS COMBO", "D3 80MM", "D3 MINI"
                )

            if (isPrinterDevice) {
                // This listener keeps internalDeviceMap and connectedPrinters in step, but it does
                // not call notifyListenersSafely, so registered state listeners get no event for
                // this printer.
                val sunmiPrinter = SunmiPrinter(printerListener = object : IPrinterListener {
                    override fun onPrinterConnected(printer: IPrinter) {
                        SdkLog.d(TAG, "findInternalDevices onPrinterConnected: ${printer.deviceID}")
                        // The type check lets only this printer type be stored in
                        // internalDeviceMap, whose values must be InternalPrinter.
                        if (printer is SunmiPrinter) {
                            internalDeviceMap[printer.deviceID] = printer
                            connectedPrinters[printer.deviceID] = printer
                        }
                    }

                    override fun onPrinterDisconnect(printer: IPrinter) {
                        SdkLog.d(TAG, "findInternalDevices onPrinterDisconnect: ${printer.deviceID}")
                        if (printer is SunmiPrinter) {
                            internalDeviceMap.remove(printer.deviceID)
                            connectedPrinters.remove(printer.deviceID)
                        }
                    }
                })

                // Opened with the stored application context; nothing here waits for the
                // connection result.
                sunmiPrinter.openPort(ctx)
            }
        }
    }

    fun getRequiredBluetoothPermissions(): Array<String> {
        // From API 31 (S) the runtime Bluetooth scan and connect permissions apply; older versions
        // need fine location for discovery.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * 开始蓝牙扫描。
     */
    fun startDiscovery(context: Context, adapter: BluetoothAdapter?): Boolean {
        // Returns false with no side effects when there is no adapter or the scan permission is
        // missing, so foundDevices is left untouched.
        if (adapter == null) return false
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_SCAN else Manifest.permission.BLUETOOTH_ADMIN
        if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false // 调用者应处理权限问题
        }

        if (adapter.isDiscovering) {
            // Cancelling a running discovery first lets the new session start from the beginning.
            adapter.cancelDiscovery() // 如果已在发现，先取消
        }

        // Clearing before the new session means DISCOVERY_FINISHED reports only devices found in
        // this scan.
        state.foundDevices.clear()

        // Set before starting so that the FINISHED broadcast for this session delivers the list.
        state.isDiscovering = true
        return adapter.startDiscovery()
    }

    /**
     * 取消正在进行的扫描。
     */
    fun cancelDiscovery(context: Context, adapter: BluetoothAdapter?) {
        // Runs before the permission check, so pending device processing stops even when the
        // adapter cancel below is skipped.
        bluetoothScope.coroutineContext.cancelChildren() // 取消所有设备处理的协程

        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_SCAN else Manifest.permission.BLUETOOTH_ADMIN
        if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // 仅在正在发现时才执行取消操作
        if (adapter != null && adapter.isDiscovering) {
            adapter.cancelDiscovery()
        }
    }

    /**
     * 处理蓝牙发现相关的广播。
     */
    fun handleBluetoothBroadcast(intent: Intent, callback: DiscoveryCallback) {
        // Handles only these three actions; any other action falls through the when and is
        // ignored.
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                // API 33 (TIRAMISU) added the typed getParcelableExtra; older versions use the
                // deprecated untyped form.
                val device: BluetoothDevice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                }

                device?.let {
                    // Classification moves off the broadcast thread onto bluetoothScope, so
                    // onPrinterFound calls may arrive in a different order than the broadcasts.
                    bluetoothScope.launch {
                        processFoundDevice(it, callback)
                    }
                }
            }

            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                SdkLog.d(TAG, "Logic Handler: Discovery Started.")
                state.isDiscovering = true
                callback.onDiscoveryStarted()
            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                SdkLog.d(TAG, "Logic Handler: Discovery Finished.")
                // Reports only while a session is active and then clears the flag, so a second
                // FINISHED broadcast gives no duplicate callback.
                if (state.isDiscovering) {
                    callback.onDiscoveryFinished(state.foundDevices.toList())
                }
                state.isDiscovering = false
            }
        }
    }

    /**
     * 判断发现的蓝牙设备是否为打印机，是则记录并在主线程回调。
     */
    internal suspend fun processFoundDevice(device: BluetoothDevice, callback: DiscoveryCallback) {
        try {
            // On newer Android, reading the name can throw SecurityException without the connect
            // permission; the catch below handles that.
            val name = device.name
            val deviceMajorClass = device.bluetoothClass?.majorDeviceClass
            SdkLog.d(TAG, "Processing device in background: $name $device")

            // First rule: the major device class is IMAGING and the device has a name, so unnamed
            // imaging devices are skipped.
            val matchPrinterTicketClass =
                deviceMajorClass == BluetoothClass.Device.Major.IMAGING && name != null

            // 商米内置打印机：固定 MAC 地址且机型为 A8S
            val matchSunmiPrinter =
                (deviceMajorClass == BluetoothClass.Device.Major.MISC
                        && device.address == "00:01:02:03:0A:0B"
                        && Build.MODEL == "A8S"
                        && name != null)

            if (matchPrinterTicketClass || matchSunmiPrinter) {
                // add returns false for a device already in the set, so each device is reported at
                // most once per discovery session.
                if (state.foundDevices.add(device)) {
                    // Switching to the main dispatcher lets the callback update UI directly.
                    withContext(Dispatchers.Main) {
                        callback.onPrinterFound(device)
                    }
                }
            }
        } catch (e: SecurityException) {
            // The device is skipped; only the log records it.
            SdkLog.e(TAG, "Failed to get device name due to SecurityException.", e)
        }
    }

    /**
     * 获取USB设备的唯一标识符
     *
     * 优先使用serialNumber，为null时使用"unknown"，没有权限时使用USB总线编号作为替代
     */
    private fun getUsbDeviceKey(device: UsbDevice): String {
        // Example key: vendor 1155, product 22304, serial "ABC" gives "1155/22304/ABC"; a null
        // serial gives "1155/22304/unknown"; without permission a deviceName of
        // "/dev/bus/usb/001/005" gives "1155/22304/005".
        val serialNumber = try {
            device.serialNumber ?: "unknown"
        } catch (e: SecurityException) {
            // 没有权限访问serialNumber，使用设备USB总线编号作为唯一标识
            val deviceName = device.deviceName
            val busNumber = deviceName.substringAfterLast('/', "unknown")
            SdkLog.d(TAG, "Cannot access serialNumber (no permission), using bus number: $busNumber")
            busNumber
        }
        return "${device.vendorId}/${device.productId}/${serialNumber}"
    }


    /**
     * 获取或创建指定 IP:Port 的以太网打印机实例，并设置打印协议。
     */
    fun getOrCreateEthernetPrinter(
        ipPort: IpPort,
        protocol: IPrinter.Protocol? = null,
    ): BaseEthernetPrinter {
        // getOrPut on a ConcurrentMap stores the value with putIfAbsent, so under contention the
        // factory may run twice, but only one instance is kept and returned.
        return ethernetDeviceMap.getOrPut(ipPort) {
            EnhancedEthernetPrinter(
                ipPort = ipPort,
                printerListener = object : IPrinterListener {
                    override fun onPrinterConnected(printer: IPrinter) {
                        SdkLog.d(
                            TAG,
                            "getOrCreateEthernetPrinter onPrinterConnected() called with: printer = $printer"
                        )
                        // Indexing by deviceID lets isPrinterConnected and openMoneyBox find the
                        // printer.
                        connectedPrinters[printer.deviceID] = printer
                        notifyListenersSafely { it.onPrinterConnected(printer) }
                    }

                    override fun onPrinterDisconnect(printer: IPrinter) {
                        SdkLog.d(
                            TAG,
                            "getOrCreateEthernetPrinter onPrinterDisconnect() called with: printer = $printer"
                        )
                        connectedPrinters.remove(printer.deviceID)
                        // Dropping the cache entry on disconnect makes the next getOrCreate build
                        // a new instance instead of reusing this one.
                        ethernetDeviceMap.remove(ipPort)
                        notifyListenersSafely { it.onPrinterDisconnect(printer) }
                    }
                },
            )
        }.also { if (protocol != null) it.protocol = protocol }
    }

    fun isBTPrinterExist(bluetoothDevice: BluetoothDevice): Boolean {
        // True for any cached instance, connected or not.
        return bluetoothDeviceMap[bluetoothDevice] != null
    }

    /**
     * 获取或创建指定蓝牙设备的打印机实例，并设置打印协议。
     */
    fun getOrCreateBTPrinter(
        bluetoothDevice: BluetoothDevice,
        protocol: IPrinter.Protocol? = null,
    ): BaseBTPrinter {
        return bluetoothDeviceMap.getOrPut(bluetoothDevice) {
            EnhancedBTPrinter(
                bluetoothDevice = bluetoothDevice,
                printerListener = object : IPrinterListener {
                    override fun onPrinterConnected(printer: IPrinter) {
                        SdkLog.d(
                            TAG,
                            "getOrCreateBTPrinter onPrinterConnected() called with: printer = $printer"
                        )
                        connectedPrinters[printer.deviceID] = printer
                        notifyListenersSafely { it.onPrinterConnected(printer) }
                    }

                    override fun onPrinterDisconnect(printer: IPrinter) {
                        SdkLog.d(
                            TAG,
                            "getOrCreateBTPrinter onPrinterDisconnect() called with: printer = $printer"
                        )
                        connectedPrinters.remove(printer.deviceID)
                        // Dropping the cache entry on disconnect makes the next lookup for this
                        // device build a new instance.
                        bluetoothDeviceMap.remove(bluetoothDevice)
                        notifyListenersSafely { it.onPrinterDisconnect(printer) }
                    }
                },
            )
        }.also { if (protocol != null) it.protocol = protocol }
    }


    /**
     * 打印响应状态的枚举
     * 用于表示打印机打印操作的结果状态
     */
    enum class PrinterResponse {
        SUCCESS,    // 打印成功
        FAILED      // 打印失败
    }

    /**
     * 向打印机提交打印任务并返回打印结果
     * @param printer 要使用的打印机实例
     * @param job 要打印的任务，包含打印数据和任务ID
     * @return 打印响应结果，成功或失败
     */
    suspend fun print(printer: IPrinter, job: PrintJob): PrinterResponse {
        SdkLog.d(
            TAG, "print() called with: printer = $printer, " +
                    "job id = ${job.id}, " +
                    "bytes = [${job.data.size} bytes]"
        )
        // Only a return value of exactly 0 counts as success; any other code becomes FAILED and
        // the code itself is discarded.
        val isSuccess = printer.print(job.data) == 0
        return if (isSuccess) {
            PrinterResponse.SUCCESS
        } else {
            PrinterResponse.FAILED
        }
    }


    /**
     * 打开所有连接的钱箱设备
     */
    suspend fun openMoneyBox() {
        // Only printers in connectedPrinters that also implement IMoneyBox get the command, one
        // after another in map iteration order.
        connectedPrinters.values.filterIsInstance<IMoneyBox>().forEach { moneyBox ->
            moneyBox.openMoneyBox()
        }
    }


    /**
     * 注册一个打印机状态监听器。
     *
     * @param listener 要注册的监听器。
     */
    fun registerPrinterStateListener(listener: IPrinterListener) {
        // addIfAbsent ignores a listener that is already registered, so each one is notified once
        // per event.
        listeners.addIfAbsent(listener)
    }

    /**
     * 注销一个打印机状态监听器。
     *
     * @param listener 要注销的监听器。
     */
    fun unregisterPrinterStateListener(listener: IPrinterListener) {
        // Removing a listener that was never registered changes nothing.
        listeners.remove(listener)
    }

    /**
     * 安全地通知所有监听器。
     * 此方法通过在 try-catch 块中执行回调，可以防止因单个监听器崩溃而影响其他监听器。
     */
    internal fun notifyListenersSafely(action: (IPrinterListener) -> Unit) {
        // Iterates a snapshot of the copy-on-write list; only Exception is caught, so an Error
        // thrown by a listener still propagates and skips the rest.
        listeners.forEach { listener ->
            try {
                action(listener)
            } catch (e: Exception) {
                SdkLog.e(TAG, "Error in printer listener callback", e)
            }
        }
    }

}
