/*
 * Drives a Bluetooth RFCOMM printer. It opens a socket to the device, then feeds byte arrays
 * through one consumer coroutine that checks printer status, writes the data in adaptively sized
 * packets and polls until the printer reports a normal state again. Callers of print suspend on a
 * CompletableDeferred that the consumer completes with 0 or a negative code, so jobs run one at a
 * time in queue order. Connection state lives in shared fields: the three flags, the socket and
 * its streams, and the backoff counters. performConnect, closePort, handleDisconnect and
 * scheduleReconnect all read and reset these fields. A failed connect or an ACL-disconnect
 * broadcast leads to cleanup and, unless closePort has set isClosed or auto-reconnect is off, to a
 * delayed reconnect whose wait doubles up to a 60 s cap.
 */
package cn.pelvidor.lib.device.printer.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import cn.pelvidor.lib.device.IMoneyBox
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.log.SdkLog
import cn.pelvidor.lib.device.printer.IPrinterListener
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/**
 * Enhanced Bluetooth thermal printer implementation.
 *
 * This class provides a full-featured Bluetooth thermal printer implementation with
 * status checking, adaptive packet transmission, automatic reconnection and retries.
 *
 * Key Features:
 * - **Real-time Status Checking**: Verifies printer status before and during printing operations
 * - **Adaptive Packet Transmission**: Dynamically adjusts packet sizes based on transmission success
 * - **Automatic Reconnection**: Reconnection logic with exponential backoff
 * - **Print Completion Polling**: Estimates and polls for print completion status
 * - **Thread-Safe Operations**: Uses coroutines Channel for thread-safe print queue management
 * - **Error Handling**: Detailed error codes and retry on failure
 *
 * The printer implements adaptive packet sizing starting from 512 bytes and reducing to
 * 64 bytes if transmission failures occur, then gradually increasing on successful transmissions.
 *
 * @param bluetoothDevice The target Bluetooth device for the printer connection
 * @param printerListener Interface to receive printer event callbacks (connect/disconnect)
 * @param tag Optional identifier tag
 * @param isConnected Current connection status of the printer
 * @param isConnecting Current connection attempt status
 * @param enableStatusChecking Flag to enable printer status verification before printing
 * @param enableAutoReconnect Flag to enable automatic reconnection on connection loss
 * @property protocol The ESC/POS protocol used by the printer (default: ESC)
 * @see IPrinterListener
 * @see IMoneyBox
 * @see IPrinter.Protocol
 */
class EnhancedBTPrinter(
    override val bluetoothDevice: BluetoothDevice,
    printerListener: IPrinterListener?,
    override var tag: String? = null,
    override var isConnected: Boolean = false,
    override var isConnecting: Boolean = false,
    /**
     * 是否启用打印状态检查
     */
    var enableStatusChecking: Boolean = true,
    /**
     * 是否启用自动重连
     */
    var enableAutoReconnect: Boolean = true
) : BaseBTPrinter(bluetoothDevice), IMoneyBox {

    private val TAG = "EnhancedBTPrinter"
    /**
     * Read at every notification rather than captured, so the listener can be replaced or set to
     * null while connected; null makes notifications no-ops.
     */
    override var printerListener: IPrinterListener? = printerListener

    // 蓝牙相关
    private var applicationContext: Context? = null
    /**
     * The socket, its streams and the receiver exist only between a successful performConnect and
     * closePortInternal or unregisterBluetoothReceiver, which set them to null. The status and
     * send methods copy the streams into locals and treat null as a communication error.
     */
    private var bluetoothSocket: BluetoothSocket? = null
    private var outputStream: OutputStream? = null
    private var inputStream: InputStream? = null
    private var bluetoothReceiver: BroadcastReceiver? = null

    // 状态相关
    private var isClosed: Boolean = false
    /**
     * Only incremented and logged. It is reset to 0 by openPort and by a successful connection.
     */
    private var reconnectAttempts: Int = 0
    /**
     * Counts of whole sendDataInPackets calls, not packets. A failed call zeroes
     * consecutiveSuccesses and a successful call zeroes consecutiveFailures, so each counter only
     * grows across an unbroken run of the same outcome.
     */
    private var consecutiveFailures: Int = 0
    private var consecutiveSuccesses: Int = 0
    /**
     * Seconds to wait before the next reconnect. It starts at 2 and is doubled after each wait, up
     * to MAX_RECONNECT_DELAY_SECONDS.
     */
    private var reconnectDelaySeconds: Int = 2

    /**
     * Because of SupervisorJob, a failing child such as the consumer, the reconnect job or a
     * cleanup launch does not cancel its siblings or the scope.
     */
    private val printerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Unlimited capacity means send in print does not suspend. The channel is not closed on
     * disconnect: leftover jobs are drained by closePortInternal, and the same channel serves the
     * next consumer.
     */
    private val printQueue = Channel<PrintJob>(Channel.UNLIMITED)
    /**
     * print refuses work unless this job is active, so jobs are accepted only while a consumer is
     * running.
     */
    private var consumerJob: Job? = null
    private var reconnectJob: Job? = null

    // ESC命令支持
    override var protocol: IPrinter.Protocol = IPrinter.Protocol.ESC
    /**
     * Cleared when checkPrinterStatus throws. From then on, status checks report NORMAL without
     * querying, until performConnect sets it back to true on the next connection.
     */
    private var statusCheckingSupported: Boolean = true

    /**
     * 打印状态枚举
     *
     * @param value 状态码
     * @param description 状态描述
     */
    enum class PrinterStatus(val value: Int, val description: String) {
        /**
         * The codes and descriptions are not used for decisions. mapStatusToErrorCode picks the
         * error codes from the enum constant itself.
         */
        NORMAL(0, ""),
        OUT_OF_PAPER(1, ""),
        COVER_OPEN(2, ""),
        HEAD_OVERHEAT(3, ""),
        CUTTER_ERROR(4, ""),
        COMMUNICATION_ERROR(5, ""),
        UNKNOWN_ERROR(6, "")
    }

    companion object {
        // UUID 常量
        private val SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

        // 重连配置
        private const val RECONNECT_DELAY_MS = 2000L
        /**
         * Cap for the reconnect backoff: waits run 2, 4, 8, 16, 32, 60, 60 seconds.
         */
        private const val MAX_RECONNECT_DELAY_SECONDS = 60
        private const val INITIAL_RECONNECT_DELAY_SECONDS = 2


        // 状态检查配置
        private const val STATUS_CHECK_DELAY_MS = 100L

        // 自适应分包配置
        private const val PREFERRED_PACKET_SIZE = 512  // 蓝牙推荐包大小512字节
        /**
         * Floor for halving the packet size: 512, then 256, 128 and 64, and it stays at 64 after
         * that.
         */
        private const val MIN_PACKET_SIZE = 64         // 最小包大小
        /**
         * Pause between packets when the whole payload is at most LARGE_DATA_THRESHOLD bytes.
         */
        private const val PACKET_DELAY_MS = 5L         // 包间延迟时间

        // 失败后等待时间
        private const val FAIL_DELAY_MS = 300L

        // 成功后等待时间
        private const val SUCCESS_DELAY_MS = 50L

        // 打印结束检测配置
        private const val POLLING_INTERVAL_MS = 200L
        /**
         * At most 50 polling rounds. A round that does not end the poll costs two status checks
         * plus 400 ms of delay, so a full timeout takes more than 20 s after the initial wait.
         */
        private const val MAX_POLLING_ATTEMPTS = 50
        private const val MIN_PRINT_TIME_MS = 500L
        private const val MAX_PRINT_TIME_MS = 10000L
        /**
         * Milliseconds per byte for estimatePrintTime, clamped to the range from MIN_PRINT_TIME_MS
         * to MAX_PRINT_TIME_MS.
         */
        private const val PRINT_TIME_PER_BYTE = 0.5

        // 大数据包配置
        private const val LARGE_DATA_THRESHOLD = 1024
        /**
         * Shorter pause between packets when the payload exceeds LARGE_DATA_THRESHOLD, for example
         * 2 ms rather than 5 ms for a 1300-byte job.
         */
        private const val LARGE_DATA_PACKET_DELAY_MS = 2L
    }

    /**
     * Adaptive size shared by all jobs. performConnect does not reset it, so a size reduced on one
     * connection carries over to the next.
     */
    private var currentPacketSize = PREFERRED_PACKET_SIZE

    // --- 公共 API ---

    @SuppressLint("MissingPermission")
    override suspend fun openPort(ctx: Context) {
        // Returns without effect while connected or connecting. Otherwise it clears isClosed and
        // the backoff, keeps the application context for later reconnects and for unregistering
        // the receiver, and cancels any pending reconnect so it cannot start a second attempt.
        // Connection errors do not propagate: performConnect handles them and schedules a
        // reconnect. The call returns once that first attempt has finished.
        SdkLog.i(TAG, "openPort called for Bluetooth device: ${bluetoothDevice.address}")

        // 检查打印机是否已经连接，如果已连接则直接返回
        if (isConnected || isConnecting) {
            SdkLog.w(TAG, "Printer is already connected or connecting.")
            return
        }

        isClosed = false
        reconnectAttempts = 0
        reconnectDelaySeconds = INITIAL_RECONNECT_DELAY_SECONDS
        this.applicationContext = ctx.applicationContext
        SdkLog.d(TAG, "State reset: closed=false, reconnectAttempts=0, delay=${INITIAL_RECONNECT_DELAY_SECONDS}s")

        reconnectJob?.cancel()
        SdkLog.d(TAG, "Previous reconnect job cancelled")

        performConnect(ctx)
    }

    /**
     * Shared by openPort and the reconnect job. The flags are checked again here because a
     * reconnect may fire after the state has changed, and because isClosed, set by closePort, has
     * to stop pending reconnects.
     */
    private suspend fun performConnect(ctx: Context) {
        // 再次检查连接状态，避免在协程延迟期间状态已变化
        if (isConnected || isConnecting || isClosed) {
            SdkLog.d(TAG, "performConnect skipped: connected=$isConnected, connecting=$isConnecting, closed=$isClosed")
            return
        }

        SdkLog.i(TAG, "Starting Bluetooth connection attempt to ${bluetoothDevice.address}")
        isConnecting = true
        this.applicationContext = ctx.applicationContext
        SdkLog.d(TAG, "Connection state: connecting=true")

        withContext(Dispatchers.IO) {
            try {
                // 步骤1: 取消蓝牙设备发现，提高连接稳定性
                SdkLog.d(TAG, "Step 1: Cancelling Bluetooth discovery for better connection stability")
                // getDefaultAdapter may return null on a device without Bluetooth, hence the safe
                // call.
                BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
                SdkLog.d(TAG, "Bluetooth discovery cancelled")

                // 步骤2: 使用标准SPP UUID创建RFCOMM Socket
                SdkLog.d(TAG, "Step 2: Creating RFCOMM socket with SPP UUID")
                bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID)
                SdkLog.d(TAG, "RFCOMM socket created with UUID: $SPP_UUID")

                // 步骤3: 尝试连接
                SdkLog.d(TAG, "Step 3: Attempting standard Bluetooth connection")
                try {
                    // connect blocks until the link is up or fails, which is why this block runs
                    // on Dispatchers.IO.
                    bluetoothSocket?.connect()
                    SdkLog.d(TAG, "Standard Bluetooth connection successful")
                } catch (e: IOException) {
                    SdkLog.w(TAG, "Standard connection failed, trying fallback method", e)
                    // 尝试使用反射调用隐藏方法作为后备方案
                    try {
                        SdkLog.d(TAG, "Attempting fallback connection using reflection")
                        // Fallback through the hidden createRfcommSocket(int), called with
                        // argument 1 after closing the first socket. If the reflection or this
                        // second connect fails, the original IOException e is rethrown, so the
                        // outer catch reports the first failure's message.
                        val method: Method = bluetoothDevice.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType)
                        bluetoothSocket?.close()
                        bluetoothSocket = method.invoke(bluetoothDevice, 1) as BluetoothSocket
                        bluetoothSocket?.connect()
                        SdkLog.d(TAG, "Fallback Bluetooth connection successful")
                    } catch (e2: Exception) {
                        SdkLog.e(TAG, "Fallback connection also failed", e2)
                        throw e
                    }
                }

                // closePort may set isClosed while connect is blocking. In that case the socket is
                // closed and the method returns without marking the printer connected or starting
                // the consumer.
                if (isClosed) {
                    SdkLog.w(TAG, "Connection cancelled during socket creation")
                    closeSocketInternal()
                    return@withContext
                }

                // 步骤4: 获取输入输出流
                SdkLog.d(TAG, "Step 4: Obtaining input/output streams")
                outputStream = bluetoothSocket?.outputStream
                inputStream = bluetoothSocket?.inputStream
                // handleConnectionFailure notifies the listener and schedules a reconnect instead
                // of throwing.
                if (outputStream == null) {
                    SdkLog.e(TAG, "Failed to get output stream from Bluetooth socket")
                    handleConnectionFailure("Failed to get output stream")
                    return@withContext
                } else {
                    SdkLog.d(TAG, "Input/output streams obtained successfully")
                }

                // Success resets the backoff and re-enables status checking. This has to happen
                // before the consumer starts, because the consumer's status checks read these
                // fields.
                isConnected = true
                isConnecting = false
                reconnectAttempts = 0
                reconnectDelaySeconds = INITIAL_RECONNECT_DELAY_SECONDS
                statusCheckingSupported = true
                SdkLog.i(TAG, "Connection state updated: connecting=false, connected=true")

                // 步骤5: 启动打印消费者协程
                SdkLog.d(TAG, "Step 5: Starting print consumer task")
                // Started only after the streams are assigned, because the consumer reads
                // outputStream and inputStream directly.
                consumerJob = startPrintConsumer()
                SdkLog.d(TAG, "Print consumer started")

                // 步骤6: 注册蓝牙状态监听器
                SdkLog.d(TAG, "Step 6: Registering Bluetooth broadcast receiver")
                // Registered on the application context, the same context that
                // unregisterBluetoothReceiver later uses through the stored applicationContext
                // field.
                registerBluetoothReceiver(ctx.applicationContext)
                SdkLog.d(TAG, "Bluetooth broadcast receiver registered")

                SdkLog.i(TAG, "Bluetooth connection established successfully, notifying listeners")
                // Listener callbacks are delivered on the main dispatcher.
                withContext(Dispatchers.Main) {
                    notifyPrinterConnected(this@EnhancedBTPrinter)
                }

            } catch (e: Exception) {
                // Any failure in the steps above lands here. handleConnectionFailure clears
                // isConnected first, so closePortInternal then releases the partial socket and
                // streams without sending a second disconnect notification.
                SdkLog.e(TAG, "Exception during Bluetooth connection: ${e.message}", e)
                handleConnectionFailure(e.message ?: "Unknown error")
                closePortInternal()
            }
        }
    }

    /**
     * Non-suspending. isClosed is set at once, so performConnect, scheduleReconnect and
     * handleDisconnect stop from this point. The actual teardown runs later on printerScope, so
     * isConnected can still be true briefly after this returns, and an openPort in that window
     * returns early. A second call is a no-op until openPort clears isClosed.
     */
    override fun closePort() {
        if (isClosed) {
            SdkLog.d(TAG, "closePort called but already closed")
            return
        }

        SdkLog.i(TAG, "Closing Bluetooth printer connection")
        isClosed = true
        SdkLog.d(TAG, "Connection state: closed=true")

        printerScope.launch(Dispatchers.IO) {
            SdkLog.d(TAG, "Previous connection state: connected=$isConnected")

            // 取消重连任务
            SdkLog.d(TAG, "Cancelling reconnect job")
            // The pending reconnect is cancelled before teardown so that no reconnect attempt
            // overlaps the cleanup.
            reconnectJob?.cancel()
            reconnectJob = null

            // 注销蓝牙状态监听器
            SdkLog.d(TAG, "Unregistering Bluetooth broadcast receiver")
            unregisterBluetoothReceiver()
            // Cleared only after unregistering, because unregisterBluetoothReceiver needs the
            // context. A later reconnect finds it null and does not connect.
            applicationContext = null

            // 关闭连接
            closePortInternal()

            SdkLog.d(TAG, "Bluetooth printer connection closed and resources cleaned up")
        }
    }

    override suspend fun print(content: ByteArray): Int {
        SdkLog.i(TAG, "Print request received: dataSize=${content.size} bytes")
        
        // Returns -5 when not connected, -5 when no consumer is running and -7 when the content is
        // empty. Any other code comes from the consumer.
        if (!isConnected) {
            SdkLog.e(TAG, "Print failed: Printer not connected or consumer not running.")
            return -5
        }
        if (consumerJob?.isActive != true) {
            SdkLog.e(TAG, "Print failed: Printer not connected or consumer not running.")
            return -5
        }
        if (content.isEmpty()) {
            SdkLog.e(TAG, "Print failed: Content is empty.")
            return -7
        }

        SdkLog.d(TAG, "Queuing print job and waiting for result")
        val result = CompletableDeferred<Int>()
        val job = PrintJob(content, result)
        // The job is queued, and the caller suspends until the consumer or closePortInternal
        // completes the deferred. Cancelling the caller's coroutine only abandons the wait: the
        // job stays in the channel and is still processed.
        printQueue.send(job)
        return result.await().also { 
            SdkLog.i(TAG, "Print job completed with result: $it")
        }
    }

    override suspend fun openMoneyBox(): Int {
        // Sends a fixed command through print, so it goes through the same queue, status check and
        // retries, and returns the same codes.
        return print(byteArrayOf(0x1B, 0x70, 0x00, 0x19, 0xFA.toByte()))
    }

    /**
     * Pairs the bytes to send with the deferred through which the result reaches the waiting print
     * call. Each job's deferred is completed by exactly one path: the consumer or the queue drain
     * in closePortInternal.
     */
    private data class PrintJob(val data: ByteArray, val result: CompletableDeferred<Int>)

    private fun notifyPrinterConnected(printer: IPrinter) = printerListener?.onPrinterConnected(printer)

    private fun notifyPrinterDisconnected(printer: IPrinter) = printerListener?.onPrinterDisconnect(printer)

    // --- 增强的状态检查和打印功能 ---

    /**
     * 检查打印机状态
     */
    private suspend fun checkPrinterStatus(): PrinterStatus {
        /**
         * With checking disabled or marked unsupported, it reports NORMAL without any I/O, which
         * makes pollPrintCompletion end after its first double check. Otherwise it sends the
         * offline query, waits 100 ms and reads one byte if one is waiting. A missing reply is
         * only logged, and the paper sensor query follows. When both queries are answered, at
         * least 200 ms pass per call.
         */
        if (!enableStatusChecking || !statusCheckingSupported) {
            SdkLog.d(TAG, "Status checking disabled: enabled=$enableStatusChecking, supported=$statusCheckingSupported")
            return PrinterStatus.NORMAL
        }

        val output = outputStream ?: run {
            SdkLog.w(TAG, "Cannot check status: outputStream is null")
            return PrinterStatus.COMMUNICATION_ERROR
        }

        val input = inputStream ?: run {
            SdkLog.w(TAG, "Cannot check status: inputStream is null")
            return PrinterStatus.COMMUNICATION_ERROR
        }

        SdkLog.d(TAG, "Starting Bluetooth printer status check")

        try {
            // 发送离线状态查询命令
            val statusCommand = byteArrayOf(0x10, 0x04, 0x02)
            SdkLog.v(TAG, "Sending offline status command: ${statusCommand.joinToString(", ", "[", "]") { it.toString() }}")
            output.write(statusCommand)
            output.flush()

            delay(STATUS_CHECK_DELAY_MS)

            // 读取状态响应
            if (input.available() > 0) {
                val statusByte = input.read().toByte()
                SdkLog.d(TAG, "Received offline status byte: 0x${statusByte.toString(16).uppercase()}")

                // 解析离线状态
                val offlineCheck = parseOfflineStatus(statusByte)
                // An abnormal offline state is returned at once, and the paper sensor is then not
                // queried.
                if (offlineCheck != PrinterStatus.NORMAL) {
                    SdkLog.d(TAG, "Offline status abnormal: $offlineCheck")
                    return offlineCheck
                }
            } else {
                SdkLog.w(TAG, "No offline status response received")
            }

            // 查询纸张传感器状态
            val paperStatus = checkPaperSensorStatus()
            SdkLog.d(TAG, "Bluetooth printer status check completed: $paperStatus")
            return paperStatus

        } catch (e: Exception) {
            SdkLog.e(TAG, "Error checking Bluetooth printer status: ${e.message}", e)
            // 状态检查失败时标记为不支持
            statusCheckingSupported = false
            return PrinterStatus.COMMUNICATION_ERROR
        }
    }

    /**
     * 检查纸张传感器状态
     */
    private suspend fun checkPaperSensorStatus(): PrinterStatus {
        // No reply within 100 ms is treated as NORMAL, and an exception as COMMUNICATION_ERROR.
        // Neither case changes statusCheckingSupported.
        val output = outputStream ?: return PrinterStatus.COMMUNICATION_ERROR
        val input = inputStream ?: return PrinterStatus.COMMUNICATION_ERROR

        SdkLog.d(TAG, "Checking paper sensor status")

        try {
            // 发送纸张传感器状态查询命令
            val paperStatusCommand = byteArrayOf(0x10, 0x04, 0x04)
            SdkLog.v(TAG, "Sending paper sensor command: ${paperStatusCommand.joinToString(", ", "[", "]") { it.toString() }}")
            output.write(paperStatusCommand)
            output.flush()

            delay(STATUS_CHECK_DELAY_MS)

            if (input.available() > 0) {
                val statusByte = input.read().toByte()
                SdkLog.d(TAG, "Received paper sensor status byte: 0x${statusByte.toString(16).uppercase()}")
                return parsePaperSensorStatus(statusByte)
            } else {
                SdkLog.w(TAG, "No paper sensor response received")
            }

            return PrinterStatus.NORMAL
        } catch (e: Exception) {
            SdkLog.e(TAG, "Error checking paper sensor status: ${e.message}", e)
            return PrinterStatus.COMMUNICATION_ERROR
        }
    }

    /**
     * 解析离线状态
     */
    private suspend fun parseOfflineStatus(statusByte: Byte): PrinterStatus {
        // The byte is masked to 0..255 and its bits are tested in order: cover, then paper end,
        // then error. The first match wins, so 0x24 gives COVER_OPEN even though the paper-end bit
        // is also set. The function is suspending only because the error bit triggers a further
        // query.
        val status = statusByte.toInt() and 0xFF
        SdkLog.d(TAG, "Offline status byte: 0x${status.toString(16).uppercase()}")

        return when {
            // Bit 2: Cover open
            (status and 0x04) != 0 -> {
                SdkLog.w(TAG, "Cover is open")
                PrinterStatus.COVER_OPEN
            }
            // Bit 5: Paper end
            (status and 0x20) != 0 -> {
                SdkLog.w(TAG, "Paper end detected")
                PrinterStatus.OUT_OF_PAPER
            }
            // Bit 6: error occurs
            (status and 0x40) != 0 -> {
                SdkLog.w(TAG, "General error detected")
                checkDetailedErrorStatus()
            }
            else -> {
                SdkLog.d(TAG, "Offline status normal")
                PrinterStatus.NORMAL
            }
        }
    }

    /**
     * 解析纸张传感器状态
     */
    private fun parsePaperSensorStatus(statusByte: Byte): PrinterStatus {
        val status = statusByte.toInt() and 0xFF
        SdkLog.d(TAG, "Paper sensor status byte: 0x${status.toString(16).uppercase()}")

        return when {
            // Bit 5-6: Paper roll not present
            (status and 0x60) == 0x60 -> {
                SdkLog.w(TAG, "Paper roll not present")
                PrinterStatus.OUT_OF_PAPER
            }
            // Bit 2-3: Paper near end
            (status and 0x0C) == 0x0C -> {
                SdkLog.w(TAG, "Paper near end")
                PrinterStatus.NORMAL
            }
            else -> {
                SdkLog.d(TAG, "Paper sensor status normal")
                PrinterStatus.NORMAL
            }
        }
    }

    /**
     * 检查详细错误状态
     */
    private suspend fun checkDetailedErrorStatus(): PrinterStatus {
        // Reached only after the offline byte has shown the error bit. No reply and an exception
        // both give UNKNOWN_ERROR rather than COMMUNICATION_ERROR.
        val output = outputStream ?: return PrinterStatus.COMMUNICATION_ERROR
        val input = inputStream ?: return PrinterStatus.COMMUNICATION_ERROR

        try {
            // 发送错误状态查询命令
            val errorCommand = byteArrayOf(0x10, 0x04, 0x03)
            output.write(errorCommand)
            output.flush()

            delay(STATUS_CHECK_DELAY_MS)

            if (input.available() > 0) {
                val statusByte = input.read().toByte()
                return parseErrorStatus(statusByte)
            }

            return PrinterStatus.UNKNOWN_ERROR
        } catch (e: Exception) {
            SdkLog.e(TAG, "Error checking detailed error status", e)
            return PrinterStatus.UNKNOWN_ERROR
        }
    }

    /**
     * 解析错误状态
     */
    private fun parseErrorStatus(statusByte: Byte): PrinterStatus {
        // Bits are tested in precedence order: 0x08, then 0x40, then 0x20. For example, 0x48 gives
        // CUTTER_ERROR and 0x60 gives HEAD_OVERHEAT. A byte with none of them still gives
        // UNKNOWN_ERROR, because the caller already saw an error.
        val status = statusByte.toInt() and 0xFF
        SdkLog.d(TAG, "Error status byte: 0x${status.toString(16).uppercase()}")

        return when {
            // Bit 3: Cutter error
            (status and 0x08) != 0 -> {
                SdkLog.w(TAG, "Cutter error detected")
                PrinterStatus.CUTTER_ERROR
            }
            // Bit 6: Auto-recoverable error
            (status and 0x40) != 0 -> {
                SdkLog.w(TAG, "Auto-recoverable error (likely head overheat)")
                PrinterStatus.HEAD_OVERHEAT
            }
            // Bit 5: Unrecoverable error
            (status and 0x20) != 0 -> {
                SdkLog.e(TAG, "Unrecoverable error")
                PrinterStatus.UNKNOWN_ERROR
            }
            else -> {
                SdkLog.d(TAG, "No specific error details found")
                PrinterStatus.UNKNOWN_ERROR
            }
        }
    }

    /**
     * 分包发送数据
     */
    private suspend fun sendDataInPackets(data: ByteArray): Boolean {
        val output = outputStream ?: run {
            SdkLog.e(TAG, "Cannot send data: outputStream is null")
            return false
        }

        // A snapshot of the field. The whole call splits data with this one size, and the field
        // itself changes only after the loop finishes or on a failed write.
        val packetSize = currentPacketSize
        // Ceiling division: 1300 bytes at 512 gives (1300 + 511) / 512 = 3 packets, of 512, 512
        // and 276 bytes.
        val totalPackets = (data.size + packetSize - 1) / packetSize  // 向上取整
        SdkLog.d(TAG, "Starting Bluetooth packet transmission: totalSize=${data.size} bytes, packetSize=$packetSize, totalPackets=$totalPackets")

        try {
            var offset = 0
            var packetIndex = 0

            while (offset < data.size) {
                // This local shadows the field of the same name. Inside the loop, the bare name is
                // the current packet's length, and this.currentPacketSize is the adaptive field.
                val currentPacketSize = minOf(packetSize, data.size - offset)
                val packet = data.sliceArray(offset until offset + currentPacketSize)

                packetIndex++
                try {
                    SdkLog.v(TAG, "Sending Bluetooth packet $packetIndex/$totalPackets: offset=$offset, size=${currentPacketSize}")
                    output.write(packet)
                    output.flush()
                } catch (e: IOException) {
                    SdkLog.e(TAG, "Failed to send Bluetooth packet $packetIndex at offset $offset: ${e.message}", e)
                    // The first failed write ends the call. Packets already written stay sent, and
                    // a retry in startPrintConsumer resends the whole array from offset 0.
                    consecutiveFailures++
                    consecutiveSuccesses = 0

                    // 连续失败后减小包大小
                    if (consecutiveFailures >= 3) {
                        val oldPacketSize = this.currentPacketSize
                        this.currentPacketSize = maxOf(MIN_PACKET_SIZE, this.currentPacketSize / 2)
                        consecutiveFailures = 0
                        SdkLog.w(TAG, "Bluetooth packet size reduced from " + oldPacketSize + "" + this.currentPacketSize + "" + consecutiveFailures + " consecutive failures")
                    }
                    return false
                }

                offset += currentPacketSize

                // 包间延迟
                if (offset < data.size) {
                    // Delays happen only between packets, never after the last one. A 3-packet job
                    // therefore pauses twice.
                    val delayTime = if (data.size > LARGE_DATA_THRESHOLD) {
                        LARGE_DATA_PACKET_DELAY_MS   // 大数据包使用较小延迟
                    } else {
                        PACKET_DELAY_MS
                    }

                    SdkLog.v(TAG, "Bluetooth packet sent, delaying ${delayTime}ms before next packet")
                    delay(delayTime)
                }
            }

            // 成功发送后重置失败计数，可能增加包大小
            consecutiveFailures = 0
            consecutiveSuccesses++

            if (consecutiveSuccesses >= 5 && this.currentPacketSize < PREFERRED_PACKET_SIZE) {
                val oldPacketSize = this.currentPacketSize
                this.currentPacketSize = minOf(PREFERRED_PACKET_SIZE, this.currentPacketSize * 2)
                consecutiveSuccesses = 0
                SdkLog.i(TAG, "Bluetooth packet size increased from " + oldPacketSize + "" + this.currentPacketSize + " after " + consecutiveSuccesses + " consecutive successes")
            }

            SdkLog.d(TAG, "Successfully sent ${data.size} bytes via Bluetooth in $totalPackets packets")
            return true

        } catch (e: Exception) {
            SdkLog.e(TAG, "Exception during Bluetooth packet transmission: ${e.message}", e)
            return false
        }
    }

    /**
     * 估算打印时间
     */
    private fun estimatePrintTime(dataSize: Int): Long {
        // 基于数据大小估算时间
        val estimated = (dataSize * PRINT_TIME_PER_BYTE).toLong()
        // For example, 3000 bytes gives 1500 ms, 600 bytes gives 300 ms raised to 500, and 30000
        // bytes gives 15000 ms capped at 10000.
        return max(MIN_PRINT_TIME_MS, min(estimated, MAX_PRINT_TIME_MS))
    }

    /**
     * 轮询打印完成状态
     */
    private suspend fun pollPrintCompletion(estimatedTime: Long): Boolean {
        SdkLog.d(TAG, "Starting Bluetooth print completion polling with estimated time: " + estimatedTime + "")

        // 初始等待
        delay(estimatedTime / 2)

        repeat(MAX_POLLING_ATTEMPTS) { attempt ->
            SdkLog.d(TAG, "Bluetooth polling attempt ${attempt + 1}/$MAX_POLLING_ATTEMPTS")

            // Completion needs two NORMAL results 200 ms apart. COMMUNICATION_ERROR or any other
            // non-NORMAL first result ends polling with false at once. A NORMAL followed by a
            // non-NORMAL result only waits and polls again.
            when (val status = checkPrinterStatus()) {
                PrinterStatus.NORMAL -> {
                    SdkLog.d(TAG, "Bluetooth printer status normal, checking again after 200ms delay")
                    // 双重确认：延迟后再次检查
                    delay(POLLING_INTERVAL_MS)
                    val secondCheck = checkPrinterStatus()
                    if (secondCheck == PrinterStatus.NORMAL) {
                        SdkLog.i(TAG, "Bluetooth print completion confirmed after ${attempt + 1} attempts")
                        return true
                    } else {
                        SdkLog.w(TAG, "Final Bluetooth status check failed: $secondCheck")
                    }
                }

                PrinterStatus.COMMUNICATION_ERROR -> {
                    SdkLog.e(TAG, "Communication error during Bluetooth print completion polling")
                    return false
                }

                else -> {
                    SdkLog.e(TAG, "Bluetooth printer status error during polling: ${status.description}")
                    return false
                }
            }

            delay(POLLING_INTERVAL_MS)
        }

        SdkLog.w(TAG, "Bluetooth print completion polling timed out after $MAX_POLLING_ATTEMPTS attempts")
        return false
    }

    // --- 蓝牙状态监听 ---
    /**
     * 注册蓝牙状态监听器
     */
    private fun registerBluetoothReceiver(context: Context) {
        // The receiver reacts only to ACL disconnects of this device's address while isConnected
        // is true. onReceive cannot suspend, so handleDisconnect is launched on printerScope.
        SdkLog.d(TAG, "Registering Bluetooth broadcast receiver for device: ${bluetoothDevice.address}")
        bluetoothReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                SdkLog.d(TAG, "Bluetooth broadcast received: $action")

                when (action) {
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        val disconnectedDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        SdkLog.d(TAG, "Device disconnected broadcast: device=${disconnectedDevice?.address}")
                        // Addresses are compared ignoring case.
                        if (disconnectedDevice != null && isConnected &&
                            disconnectedDevice.address.equals(bluetoothDevice.address, ignoreCase = true)
                        ) {
                            SdkLog.w(TAG, "Connected Bluetooth printer disconnected: ${disconnectedDevice.address}")
                            printerScope.launch(Dispatchers.IO) {
                                handleDisconnect()
                            }
                        } else {
                            SdkLog.d(TAG, "Ignoring disconnect broadcast for different device")
                        }
                    }
                }
            }
        }

        val filter = IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        context.registerReceiver(bluetoothReceiver, filter)
        SdkLog.d(TAG, "Bluetooth broadcast receiver registered successfully")
    }

    /**
     * 注销蓝牙状态监听器
     */
    private fun unregisterBluetoothReceiver() {
        // Needs the stored applicationContext. If the context is already null, the receiver is not
        // unregistered, but the reference is still dropped, so a later call does nothing.
        bluetoothReceiver?.let { receiver ->
            applicationContext?.let { context ->
                SdkLog.d(TAG, "Unregistering Bluetooth broadcast receiver")
                context.unregisterReceiver(receiver)
                SdkLog.d(TAG, "Bluetooth broadcast receiver unregistered successfully")
            }
            bluetoothReceiver = null
        } ?: run {
            SdkLog.d(TAG, "Bluetooth broadcast receiver was already null")
        }
    }

    // --- 核心逻辑 ---

    private fun startPrintConsumer(): Job {
        // One consumer per connection. The for loop suspends on the channel until a job arrives
        // and ends when the coroutine is cancelled. Every job it takes is completed before the
        // next one is read.
        SdkLog.d(TAG, "Starting Bluetooth print consumer task")
        return printerScope.launch {
            SdkLog.d(TAG, "Enhanced Bluetooth print consumer started")

            for (job in printQueue) {
                SdkLog.d(TAG, "Processing Bluetooth print job: dataSize=${job.data.size} bytes")
                // Jobs taken after cancellation are completed with -8, which the log calls
                // ERROR_CANCEL, and the loop stops.
                if (!isActive) {
                    SdkLog.w(TAG, "Bluetooth print consumer cancelled, completing job with ERROR_CANCEL")
                    job.result.complete(-8)
                    break
                }

                var success = false
                // -99 stays the result when the send retries run out or when completion polling
                // fails.
                var lastErrorCode = -99
                var retries = 3
                SdkLog.d(TAG, "Starting Bluetooth print job with $retries retries available")

                // Up to three attempts. Only failed sends and non-cancellation exceptions retry,
                // after a 300 ms pause. A bad pre-print status or failed completion polling ends
                // the job at once.
                while (retries > 0 && isActive) {
                    SdkLog.d(TAG, "Bluetooth print attempt ${4 - retries}/3")
                    try {
                        // 步骤1: 检查打印前状态
                        SdkLog.d(TAG, "Step 1: Checking Bluetooth printer status before print")
                        val statusCheck = checkPrinterStatus()
                        if (statusCheck != PrinterStatus.NORMAL) {
                            SdkLog.e(TAG, "Pre-print status check failed: ${statusCheck.description}")
                            // For example, OUT_OF_PAPER gives -11, and nothing is sent.
                            lastErrorCode = mapStatusToErrorCode(statusCheck)
                            break // 状态异常，直接返回错误
                        }
                        SdkLog.d(TAG, "Pre-print status check passed")

                        // 步骤2: 分包发送数据
                        SdkLog.d(TAG, "Step 2: Sending data in Bluetooth packets, packetSize=${currentPacketSize}")
                        val sendSuccess = sendDataInPackets(job.data)
                        if (!sendSuccess) {
                            SdkLog.e(TAG, "Failed to send Bluetooth print data. Retries left: ${retries - 1}")
                            retries--
                            if (retries > 0) {
                                SdkLog.d(TAG, "Retrying Bluetooth print after ${FAIL_DELAY_MS}ms delay")
                                delay(FAIL_DELAY_MS)
                            }
                            continue
                        }
                        SdkLog.d(TAG, "Bluetooth data sent successfully")

                        // 步骤3: 轮询检查打印完成状态
                        val estimatedTime = estimatePrintTime(job.data.size)
                        SdkLog.d(TAG, "Step 3: Estimated Bluetooth print time: ${estimatedTime}ms for ${job.data.size} bytes")
                        val printComplete = pollPrintCompletion(estimatedTime)

                        // The data has already reached the printer here, so the job ends with -99
                        // instead of risking a duplicate print.
                        if (!printComplete) {
                            // 数据已发出，不再重发，以免重复打印
                            SdkLog.e(TAG, "Bluetooth print completion polling failed, data already sent, not resending")
                            break
                        }

                        SdkLog.i(TAG, "Bluetooth print job completed successfully")
                        success = true
                        lastErrorCode = 0
                        // 成功后短暂延迟
                        delay(SUCCESS_DELAY_MS)
                        break

                    } catch (e: Exception) {
                        // 断开或关闭取消了消费者：不再重试，下面照常完成任务结果
                        if (e is CancellationException) {
                            if (!success) lastErrorCode = -8
                            break
                        }
                        SdkLog.e(TAG, "Exception during Bluetooth print job execution: ${e.message}", e)
                        retries--
                        if (retries > 0) {
                            SdkLog.d(TAG, "Retrying Bluetooth print after exception, retries left: $retries")
                            delay(FAIL_DELAY_MS)
                        }
                    }
                }

                val resultMessage = if (success) "SUCCESS" else "FAILED($lastErrorCode)"
                SdkLog.i(TAG, "Bluetooth print job finished with result: $resultMessage")
                // Completing the deferred resumes the print call waiting on this job.
                job.result.complete(lastErrorCode)
            }

            SdkLog.d(TAG, "Enhanced Bluetooth print consumer stopped")
        }
    }

    /**
     * 将打印机状态映射到错误码
     */
    private fun mapStatusToErrorCode(status: PrinterStatus): Int {
        // Only statuses from failed pre-print checks arrive here. CUTTER_ERROR and UNKNOWN_ERROR
        // share the default -99.
        return when (status) {
            PrinterStatus.COMMUNICATION_ERROR -> -2
            PrinterStatus.OUT_OF_PAPER -> -11
            PrinterStatus.COVER_OPEN -> -16
            PrinterStatus.HEAD_OVERHEAT -> -1
            else -> -99
        }
    }

    // --- 连接管理与重连 ---

    private suspend fun closePortInternal() {
        SdkLog.d(TAG, "Starting Bluetooth port internal closure")

        // Joining waits until the consumer has completed the deferred of its in-flight job, before
        // the queue is drained.
        consumerJob?.cancelAndJoin()
        consumerJob = null

        // 取消所有待处理的打印任务
        while (!printQueue.isEmpty) {
            printQueue.tryReceive().getOrNull()?.result?.complete(-8)
        }

        try {
            outputStream?.close()
            inputStream?.close()
            bluetoothSocket?.close()

            SdkLog.d(TAG, "Bluetooth streams and socket closed successfully")
        } catch (e: Exception) {
            SdkLog.e(TAG, "Error while closing Bluetooth connection: ${e.message}", e)
        } finally {
            // Captured before the flags are cleared. The disconnect callback fires only if a
            // connection had actually been established.
            val wasConnected = isConnected  // 保存状态以决定是否通知
            outputStream = null
            inputStream = null
            bluetoothSocket = null
            isConnected = false
            isConnecting = false

            SdkLog.d(TAG, "Bluetooth connection resources cleaned up, wasConnected=$wasConnected")
            if (wasConnected) {
                withContext(Dispatchers.Main) { notifyPrinterDisconnected(this@EnhancedBTPrinter) }
            }
        }
    }

    /**
     * Closes only the socket, for the case where closePort raced a connect before the streams were
     * obtained.
     */
    private fun closeSocketInternal() {
        try {
            SdkLog.d(TAG, "Closing Bluetooth socket internally")
            bluetoothSocket?.close()
            SdkLog.d(TAG, "Bluetooth socket closed successfully")
        } catch (e: Exception) {
            SdkLog.e(TAG, "Error while closing Bluetooth socket: ${e.message}", e)
        } finally {
            bluetoothSocket = null
        }
    }

    /**
     * Does nothing after closePort or when auto-reconnect is off. A pending reconnect is replaced,
     * not duplicated.
     */
    private fun scheduleReconnect() {
        if (isClosed || !enableAutoReconnect) {
            SdkLog.d(TAG, "Bluetooth reconnect skipped: closed=$isClosed, autoReconnect=$enableAutoReconnect")
            return
        }

        reconnectJob?.cancel()
        reconnectJob = printerScope.launch(Dispatchers.IO) {
            reconnectAttempts++
            val delayTime = reconnectDelaySeconds * 1000L

            SdkLog.i(TAG, "Scheduling Bluetooth reconnect attempt #$reconnectAttempts after ${reconnectDelaySeconds}s delay")

            try {
                // Cancellation during the wait, from openPort, closePort or a newer schedule, ends
                // the job quietly.
                delay(delayTime)
            } catch (e: Exception) {
                // JobCancellationException 是正常流程，无需打印错误日志
                SdkLog.d(TAG, "Bluetooth reconnect delay cancelled: ${e.message}")
                return@launch
            }

            // 更新下一次重连的延迟时间
            reconnectDelaySeconds = minOf(reconnectDelaySeconds * 2, MAX_RECONNECT_DELAY_SECONDS)
            SdkLog.d(TAG, "Next Bluetooth reconnect delay updated to " + reconnectDelaySeconds + "")

            // 只有在没有关闭且没有连接时才尝试重连
            if (!isClosed && !isConnected) {
                SdkLog.i(TAG, "Attempting Bluetooth reconnect after delay")
                val context = applicationContext
                if (context != null) {
                    // A failed attempt goes through handleConnectionFailure, which schedules the
                    // next reconnect with the longer delay.
                    performConnect(context)
                } else {
                    SdkLog.w(TAG, "Cannot reconnect: applicationContext is null")
                }
            } else {
                SdkLog.d(TAG, "Bluetooth reconnect cancelled: closed=$isClosed, connected=$isConnected")
            }
        }
    }

    /**
     * Also used for attempts that never connected, so onPrinterDisconnect can fire without a prior
     * onPrinterConnected.
     */
    private suspend fun handleConnectionFailure(errorMessage: String) {
        SdkLog.e(TAG, "Bluetooth connection failed: $errorMessage")

        isConnecting = false
        isConnected = false

        withContext(Dispatchers.Main) {
            printerListener?.onPrinterDisconnect(this@EnhancedBTPrinter)
        }

        scheduleReconnect()
    }

    /**
     * 处理断开连接
     */
    internal suspend fun handleDisconnect() {
        // Ignored after closePort or when no connection exists or is in progress. The teardown
        // itself runs on printerScope.
        if (isClosed || (!isConnected && !isConnecting)) {
            SdkLog.d(TAG, "handleDisconnect skipped: closed=$isClosed, connected=$isConnected, connecting=$isConnecting")
            return
        }

        SdkLog.w(TAG, "Handling Bluetooth disconnect - stopping all tasks and cleaning up")

        printerScope.launch(Dispatchers.IO) {
            // Read before closePortInternal clears isConnected.
            val wasConnected = isConnected
            SdkLog.d(TAG, "Previous Bluetooth connection state: connected=$wasConnected")

            // 停止打印消费者
            SdkLog.d(TAG, "Cancelling Bluetooth print consumer")
            consumerJob?.cancel()
            consumerJob = null

            // 注销蓝牙监听器
            SdkLog.d(TAG, "Unregistering Bluetooth broadcast receiver")
            // Unregistered before teardown so that further ACL broadcasts do not re-enter. A new
            // receiver is registered on the next successful connect.
            unregisterBluetoothReceiver()

            // 清理连接资源
            closePortInternal()

            // 通知断开
            if (wasConnected) {
                SdkLog.i(TAG, "Notifying listeners about Bluetooth disconnection")
                withContext(Dispatchers.Main) {
                    notifyPrinterDisconnected(this@EnhancedBTPrinter)
                }
            }

            // 开始重连
            SdkLog.d(TAG, "Scheduling Bluetooth reconnect")
            // Ends with a reconnect, which scheduleReconnect skips if closePort ran meanwhile or
            // auto-reconnect is off.
            scheduleReconnect()
        }
    }
}
