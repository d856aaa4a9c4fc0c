/*
 * Drives a network receipt printer over a raw TCP socket, sending print data, reading status
 * replies and reconnecting by itself when the link drops. openPort starts performConnect, which
 * opens the socket and launches four coroutines in printerScope: a ping probe, a heartbeat writer,
 * a read monitor and the print consumer. print only enqueues a PrintJob and waits for its result.
 * The consumer handles one job at a time: it checks status, sends the bytes in packets, then polls
 * status until the printer looks idle. The read monitor feeds every received byte into
 * statusReplies, where the status checks pick up their answers. Any watcher that sees an I/O
 * failure calls handleDisconnect, which tears the connection down and calls scheduleReconnect, and
 * that in turn calls performConnect again after a growing delay, until closePort sets isClosed.
 */
package cn.pelvidor.lib.device.printer.ethernet

import android.content.Context
import cn.pelvidor.lib.device.IMoneyBox
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.log.SdkLog
import cn.pelvidor.lib.device.printer.IPrinterListener
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel

/**
 * Shared state is plain mutable fields read and written from several IO coroutines; the flags
 * isConnected, isConnecting and isClosed gate each entry point. enableStatusChecking and
 * enableAutoReconnect can be changed at any time and are read each time a status check or
 * reconnect is considered.
 */
class EnhancedEthernetPrinter(
    override val ipPort: IpPort,
    override var printerListener: IPrinterListener?,
    override var tag: String? = null,
    override var isConnected: Boolean = false,
    override var isConnecting: Boolean = false,
    var enableStatusChecking: Boolean = true,
    var enableAutoReconnect: Boolean = true
) : BaseEthernetPrinter(ipPort), IMoneyBox {
    
    companion object {
        /**
         * Connect and read timeouts in milliseconds. READ_TIMEOUT_MS becomes the socket's
         * soTimeout, so a read monitor read returns at least every 8 s even when the printer sends
         * nothing.
         */
        private const val CONNECT_TIMEOUT_MS = 5000
        private const val READ_TIMEOUT_MS = 8000
        /**
         * Ping probes run every 2 s and heartbeats every 5 s, each after an initial wait of the
         * same length.
         */
        private const val PING_PROBE_INTERVAL_MS = 2000L
        private const val HEARTBEAT_INTERVAL_MS = 5000L
        private const val POLLING_INTERVAL_MS = 200L
        /**
         * pollPrintCompletion makes at most 50 attempts, with 200 ms waits between its checks.
         */
        private const val MAX_POLLING_ATTEMPTS = 50
        private const val FAIL_DELAY_MS = 300L
        private const val SUCCESS_DELAY_MS = 50L
        /**
         * Reconnect backoff in seconds, starting at 5 and doubling up to a cap of 60.
         */
        private const val INITIAL_RECONNECT_DELAY_SECONDS = 5L
        private const val MAX_RECONNECT_DELAY_SECONDS = 60L
        
        /**
         * currentPacketSize moves between 512 and 64 bytes. Sends larger than 1024 bytes use a 2
         * ms gap between packets instead of 5 ms.
         */
        private const val PREFERRED_PACKET_SIZE = 512
        private const val MIN_PACKET_SIZE = 64
        private const val PACKET_DELAY_MS = 5L
        private const val LARGE_DATA_THRESHOLD = 1024
        private const val LARGE_DATA_PACKET_DELAY_MS = 2L
        
        /**
         * Print time estimate in milliseconds per byte, clamped to the range 500 to 10000 ms by
         * estimatePrintTime.
         */
        private const val PRINT_TIME_PER_BYTE = 0.5
        private const val MIN_PRINT_TIME_MS = 500L
        private const val MAX_PRINT_TIME_MS = 10000L
        
        /**
         * Wait after writing a status query before reading the reply that the read monitor has
         * placed in statusReplies.
         */
        private const val STATUS_CHECK_DELAY_MS = 100L
        
        /**
         * Written by both the heartbeat task and the ping probe's fallback check. Only a failed
         * write matters; any reply bytes land in statusReplies and are drained before the next
         * status query.
         */
        private val HEARTBEAT_PACKET = byteArrayOf(0x10, 0x04, 0x01)
    }

    /**
     * Results of the status checks. The consumer treats anything other than NORMAL as a failure
     * and turns it into an error code with mapStatusToErrorCode.
     */
    enum class PrinterStatus(val value: Int, val description: String) {
        NORMAL(0x00, ""),
        OUT_OF_PAPER(0x01, ""),
        COVER_OPEN(0x02, ""),
        HEAD_OVERHEAT(0x03, ""),
        CUTTER_ERROR(0x04, ""),
        COMMUNICATION_ERROR(0x05, ""),
        UNKNOWN_ERROR(0x06, "")
    }

    private val TAG = "EnhancedEthernetPrinter"
    /**
     * Set together in performConnect and cleared together in closeSocketInternal. A null
     * outputStream makes the status checks return COMMUNICATION_ERROR and makes sendDataInPackets
     * return false.
     */
    private var socket: Socket? = null
    private var outputStream: OutputStream? = null
    private var inputStream: InputStream? = null
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, so the watchers, the
     * consumer and the reconnect job are cancelled one by one by their own Job handles.
     */
    private val printerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * An unlimited channel, so send in print never suspends. The channel lives as long as the
     * object, so jobs still queued when a consumer is cancelled are picked up by the consumer
     * started on the next connect.
     */
    private val printQueue = Channel<PrintJob>(Channel.UNLIMITED)
    /**
     * Conflated: it holds only the latest byte the read monitor received. If a reply has several
     * bytes, a status check sees only the last one that arrived before its tryReceive.
     */
    private val statusReplies = Channel<Byte>(Channel.CONFLATED)
    /**
     * print accepts work only while this job is active. handleDisconnect and closePort cancel it,
     * and performConnect replaces it.
     */
    private var consumerJob: Job? = null
    private var pingProbeJob: Job? = null
    private var heartbeatJob: Job? = null
    private var readMonitorJob: Job? = null
    private var reconnectJob: Job? = null
    /**
     * Set only by closePort and cleared only by openPort. While true, performConnect,
     * handleDisconnect and scheduleReconnect all return at once, and running loops exit at their
     * next check.
     */
    private var isClosed = false
    private var reconnectAttempts = 0
    private var applicationContext: Context? = null
    
    /**
     * Adapted across print jobs by sendDataInPackets: it is halved after 3 failed sends and
     * doubled after 5 successful ones.
     */
    private var currentPacketSize = PREFERRED_PACKET_SIZE
    /**
     * Only one counter is non-zero at a time, because each outcome resets the other.
     */
    private var consecutiveFailures = 0
    private var consecutiveSuccesses = 0
    
    /**
     * Cleared when a status query throws, which stops further queries on this connection.
     * performConnect sets it back to true on every successful connect.
     */
    private var statusCheckingSupported = true
    /**
     * The delay that the next scheduleReconnect will wait. It is reset to 5 s by openPort and by
     * every successful connect.
     */
    private var reconnectDelaySeconds = INITIAL_RECONNECT_DELAY_SECONDS
    
    override var protocol: IPrinter.Protocol = IPrinter.Protocol.ESC

    /**
     * result is completed exactly once by the consumer with the job's final code. print suspends
     * on it until then.
     */
    private data class PrintJob(val data: ByteArray, val result: CompletableDeferred<Int>)

    /**
     * A call made while connected or connecting is ignored. Otherwise the reconnect state is reset
     * and a connect attempt is started. The function returns before the socket is open: success is
     * reported through onPrinterConnected, failure through onPrinterDisconnect.
     */
    override suspend fun openPort(ctx: Context) {
        SdkLog.i(TAG, "openPort called for ${ipPort.ip}:${ipPort.port}")
        
        if (isConnected || isConnecting) {
            SdkLog.w(TAG, "Printer is already connected or connecting.")
            return
        }
        
        /**
         * Clearing isClosed here is what lets performConnect and scheduleReconnect work again
         * after an earlier closePort.
         */
        isClosed = false
        reconnectAttempts = 0
        reconnectDelaySeconds = INITIAL_RECONNECT_DELAY_SECONDS
        applicationContext = ctx.applicationContext
        
        SdkLog.d(TAG, "State reset: closed=false, reconnectAttempts=0, delay=${INITIAL_RECONNECT_DELAY_SECONDS}s")
        
        /**
         * Stops a pending backoff from firing a second performConnect alongside this one.
         */
        reconnectJob?.cancel()
        SdkLog.d(TAG, "Previous reconnect job cancelled")
        
        performConnect()
    }

    /**
     * Shared by openPort and the reconnect job. It returns at once and does all socket work in a
     * coroutine. On any exception it calls handleConnectionFailure, which can schedule the next
     * attempt.
     */
    private fun performConnect() {
        if (isConnected || isConnecting || isClosed) {
            SdkLog.d(TAG, "performConnect skipped: connected=$isConnected, connecting=$isConnecting, closed=$isClosed")
            return
        }
        
        SdkLog.i(TAG, "Starting connection attempt to ${ipPort.ip}:${ipPort.port}")
        
        printerScope.launch(Dispatchers.IO) {
            // Set inside the coroutine, so two calls made before either coroutine starts can both
            // pass the guard above.
            isConnecting = true
            SdkLog.d(TAG, "Connection state: connecting=true")
            
            try {
                SdkLog.d(TAG, "Step 1: Performing pre-connection ping test")
                // The ping result is only logged. The TCP connect is tried whether or not the host
                // answered.
                if (isHostReachableByPing(ipPort.ip)) {
                    SdkLog.d(TAG, "Pre-connection ping successful")
                } else {
                    SdkLog.e(TAG, "Pre-connection ping failed for ${ipPort.ip}")
                }
                
                SdkLog.d(TAG, "Step 2: Creating socket and attempting connection")
                // The soTimeout set here bounds each blocking read in the read monitor. keepAlive
                // and tcpNoDelay are standard socket options, and tcpNoDelay makes small packets
                // and queries go out without batching.
                val newSocket = Socket().apply {
                    soTimeout = READ_TIMEOUT_MS
                    keepAlive = true
                    tcpNoDelay = true
                }
                SdkLog.d(TAG, "Socket created with timeout=${READ_TIMEOUT_MS}ms, keepAlive=true, tcpNoDelay=true")
                
                // The blocking connect is bounded by its own 5000 ms argument. A timeout from
                // either path is an Exception and ends up in the catch below.
                withTimeout(CONNECT_TIMEOUT_MS.toLong()) {
                    newSocket.connect(InetSocketAddress(ipPort.ip, ipPort.port), CONNECT_TIMEOUT_MS)
                }
                SdkLog.d(TAG, "Socket connected successfully")
                
                // closePort may have run while connect was blocking. This discards the new socket
                // so a closed printer does not come back online.
                if (isClosed) {
                    SdkLog.w(TAG, "Connection cancelled during socket creation")
                    newSocket.close()
                    return@launch
                }
                
                SdkLog.d(TAG, "Step 4: Saving connection resources")
                socket = newSocket
                outputStream = newSocket.outputStream
                inputStream = newSocket.inputStream
                SdkLog.d(TAG, "Connection resources saved: socket, outputStream, inputStream")
                
                // A successful connect restarts the backoff from 5 s and allows status queries
                // again.
                isConnecting = false
                isConnected = true
                reconnectAttempts = 0
                reconnectDelaySeconds = INITIAL_RECONNECT_DELAY_SECONDS
                statusCheckingSupported = true
                SdkLog.i(TAG, "Connection state updated: connecting=false, connected=true")
                
                SdkLog.d(TAG, "Step 5: Starting monitoring tasks")
                // The streams and isConnected must be set before these start, because every loop
                // checks isConnected and the read monitor captures inputStream when it starts.
                startPingProbe()
                startHeartbeat()
                startReadMonitor()
                consumerJob = startPrintConsumer()
                SdkLog.d(TAG, "All monitoring tasks started")
                
                SdkLog.i(TAG, "Connection established successfully, notifying listeners")
                // Listener callbacks are always delivered on the main dispatcher.
                withContext(Dispatchers.Main) {
                    printerListener?.onPrinterConnected(this@EnhancedEthernetPrinter)
                }
                
            } catch (e: Exception) {
                // A null exception message is reported as "Unknown error".
                SdkLog.e(TAG, "Connection failed: ${e.message}", e)
                handleConnectionFailure(e.message ?: "Unknown error")
            }
        }
    }

    /**
     * Idempotent: a second call returns at once. It marks the printer closed synchronously, then
     * cancels tasks and closes the socket in a coroutine.
     */
    override fun closePort() {
        if (isClosed) {
            SdkLog.d(TAG, "closePort called but already closed")
            return
        }
        
        SdkLog.i(TAG, "Closing printer connection")
        // Setting this before the coroutine runs makes any concurrent handleDisconnect or
        // scheduleReconnect skip, so no reconnect follows a close.
        isClosed = true
        SdkLog.d(TAG, "Connection state: closed=true")
        
        printerScope.launch(Dispatchers.IO) {
            // Read before closeSocketInternal clears the flags, so onPrinterDisconnect is sent
            // only if a connection was up.
            val wasConnected = isConnected
            SdkLog.d(TAG, "Previous connection state: connected=$wasConnected")
            
            SdkLog.d(TAG, "Cancelling all tasks")
            reconnectJob?.cancel()
            pingProbeJob?.cancel()
            heartbeatJob?.cancel()
            readMonitorJob?.cancel()
            consumerJob?.cancel()
            
            // Closing the socket also unblocks a read monitor that is waiting in read. The
            // IOException it then gets reaches handleDisconnect, which returns because isClosed is
            // set.
            closeSocketInternal()
            
            if (wasConnected) {
                SdkLog.i(TAG, "Notifying listeners about disconnection")
                withContext(Dispatchers.Main) {
                    printerListener?.onPrinterDisconnect(this@EnhancedEthernetPrinter)
                }
            }
            
            applicationContext = null
            SdkLog.d(TAG, "Printer connection closed and resources cleaned up")
        }
    }

    /**
     * Returns the consumer's result code for this job. It returns -5 without queuing when there is
     * no connection or no running consumer, and -7 for empty content.
     */
    override suspend fun print(content: ByteArray): Int {
        SdkLog.i(TAG, "Print request received: dataSize=${content.size} bytes")
        
        if (!isConnected || consumerJob?.isActive != true) {
            SdkLog.e(TAG, "Print failed: Printer not connected or consumer not running.")
            return -5
        }
        
        if (content.isEmpty()) {
            SdkLog.e(TAG, "Print failed: Content is empty.")
            return -7
        }
        
        SdkLog.d(TAG, "Queuing print job and waiting for result")
        val resultDeferred = CompletableDeferred<Int>()
        val printJob = PrintJob(content, resultDeferred)
        // Never suspends, because the channel is unlimited.
        printQueue.send(printJob)
        
        // Suspends until the consumer completes this job. That can take several retries, each with
        // status polling of up to a few seconds.
        val result = resultDeferred.await()
        SdkLog.i(TAG, "Print job completed with result: $result")
        return result
    }

    /**
     * Goes through print, so the command gets the same queue, status checks, retries and result
     * codes as any print job.
     */
    override suspend fun openMoneyBox(): Int {
        return print(byteArrayOf(0x1B, 0x70, 0x00, 0x19, 0xFA.toByte()))
    }

    /**
     * Every 2 s, checks whether the host answers a ping. When it does not, a heartbeat write
     * decides: only a failed write counts as a disconnect, so a host that ignores ping stays
     * connected.
     */
    private fun startPingProbe() {
        SdkLog.d(TAG, "Starting ping probe task with interval=${PING_PROBE_INTERVAL_MS}ms")
        pingProbeJob = printerScope.launch(Dispatchers.IO) {
            SdkLog.d(TAG, "Ping probe task started")
            while (isActive && isConnected && !isClosed) {
                delay(PING_PROBE_INTERVAL_MS)
                
                val isReachable = isHostReachableByPing(ipPort.ip)
                
                if (!isReachable) {
                    SdkLog.w(TAG, "Ping probe failed: Host unreachable, sending heartbeat to verify connection")
                    try {
                        outputStream?.write(HEARTBEAT_PACKET)
                        outputStream?.flush()
                        SdkLog.d(TAG, "Emergency heartbeat sent after ping failure")
                    } catch (e: IOException) {
                        SdkLog.e(TAG, "Emergency heartbeat failed after ping failure", e)
                        // handleDisconnect does its work in a new coroutine, so the cancel it
                        // issues on this job does not cut its own cleanup short.
                        handleDisconnect()
                        break
                    }
                } else {
                    SdkLog.v(TAG, "Ping probe successful")
                }
            }
            SdkLog.d(TAG, "Ping probe task stopped")
        }
    }

    /**
     * Writes HEARTBEAT_PACKET every 5 s. A write IOException is the only thing that ends the loop
     * early and starts a disconnect.
     */
    private fun startHeartbeat() {
        SdkLog.d(TAG, "Starting heartbeat task with interval=${HEARTBEAT_INTERVAL_MS}ms")
        heartbeatJob = printerScope.launch(Dispatchers.IO) {
            SdkLog.d(TAG, "Heartbeat task started")
            while (isActive && isConnected && !isClosed) {
                delay(HEARTBEAT_INTERVAL_MS)
                try {
                    outputStream?.write(HEARTBEAT_PACKET)
                    outputStream?.flush()
                    SdkLog.d(TAG, "Heartbeat sent successfully")
                } catch (e: IOException) {
                    SdkLog.e(TAG, "Heartbeat failed", e)
                    handleDisconnect()
                    break
                }
            }
            SdkLog.d(TAG, "Heartbeat task stopped")
        }
    }

    /**
     * The only reader of the socket. It forwards every received byte to statusReplies for the
     * status checks and treats end of stream or an IOException as a disconnect.
     */
    private fun startReadMonitor() {
        SdkLog.d(TAG, "Starting read monitor task")
        readMonitorJob = printerScope.launch(Dispatchers.IO) {
            val buffer = ByteArray(1024)
            // Captured once at start. The loop keeps using this stream even after the field is
            // replaced by a later connect, but it exits once isConnected turns false.
            val stream = inputStream
            SdkLog.d(TAG, "Read monitor task started, buffer size=1024")
            while (isActive && isConnected && !isClosed && stream != null) {
                try {
                    // Blocks for up to READ_TIMEOUT_MS. A timeout is caught below and the loop
                    // re-checks its conditions.
                    val read = stream.read(buffer)
                    if (read == -1) {
                        SdkLog.w(TAG, "Read monitor: Stream closed by remote")
                        handleDisconnect()
                        break
                    } else if (read > 0) {
                        SdkLog.d(TAG, "Received $read bytes from printer")
                        // trySend on a conflated channel always succeeds and overwrites, so only
                        // the last byte of this read stays available.
                        for (i in 0 until read) statusReplies.trySend(buffer[i])
                    } else {
                        SdkLog.v(TAG, "Read monitor: No data available")
                    }
                } catch (e: SocketTimeoutException) {
                    SdkLog.v(TAG, "Read monitor: Socket timeout (normal)")
                } catch (e: IOException) {
                    SdkLog.e(TAG, "Read monitor: IOException", e)
                    handleDisconnect()
                    break
                }
            }
            SdkLog.d(TAG, "Read monitor task stopped")
        }
    }

    /**
     * Uses InetAddress.isReachable with a 1000 ms timeout. A name lookup failure or any other
     * exception gives false instead of throwing.
     */
    private suspend fun isHostReachableByPing(ip: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            SdkLog.v(TAG, "Starting ping test for $ip with timeout=1000ms")
            val inetAddress = InetAddress.getByName(ip)
            val startTime = System.currentTimeMillis()
            val result = inetAddress.isReachable(1000)
            val duration = System.currentTimeMillis() - startTime
            SdkLog.v(TAG, "Ping test completed for $ip: reachable=$result, duration=$duration")
            result
        } catch (e: Exception) {
            SdkLog.e(TAG, "Ping failed for $ip: ${e.message}", e)
            false
        }
    }

    /**
     * Sends the offline status query, and if that reply is normal or missing, goes on to the paper
     * sensor query. With checking disabled or unsupported it returns NORMAL without touching the
     * socket. It takes at least 200 ms when both queries are sent.
     */
    private suspend fun checkPrinterStatus(): PrinterStatus {
        if (!enableStatusChecking || !statusCheckingSupported) {
            SdkLog.d(TAG, "Status checking disabled: enabled=$enableStatusChecking, supported=$statusCheckingSupported")
            return PrinterStatus.NORMAL
        }
        
        // Both streams are required: the reply is read from inputStream by the read monitor, not
        // here.
        val stream = outputStream ?: run {
            SdkLog.w(TAG, "Cannot check status: outputStream is null")
            return PrinterStatus.COMMUNICATION_ERROR
        }
        
        inputStream ?: run {
            SdkLog.w(TAG, "Cannot check status: inputStream is null")
            return PrinterStatus.COMMUNICATION_ERROR
        }
        
        SdkLog.d(TAG, "Starting printer status check")
        
        return try {
            val statusCommand = byteArrayOf(0x10, 0x04, 0x02)
            SdkLog.v(TAG, "Sending offline status command: ${statusCommand.joinToString(", ", "[", "]") { "0x%02X".format(it.toInt() and 0xFF) }}")
            // Drains old bytes, such as heartbeat replies, so the byte read after the delay can
            // belong to this query.
            while (statusReplies.tryReceive().isSuccess) Unit
            stream.write(statusCommand)
            stream.flush()
            
            delay(STATUS_CHECK_DELAY_MS)
            
            // If nothing arrived within 100 ms, the code moves on as if the reply were normal.
            val statusByte = statusReplies.tryReceive().getOrNull()
            if (statusByte != null) {
                SdkLog.d(TAG, "Received offline status byte: 0x${statusByte.toString(16).uppercase()}")
                val parsedStatus = parseOfflineStatus(statusByte)
                if (parsedStatus != PrinterStatus.NORMAL) {
                    SdkLog.d(TAG, "Offline status abnormal: $parsedStatus")
                    return parsedStatus
                }
            } else {
                SdkLog.w(TAG, "No offline status response received")
            }
            
            // Reached when the offline reply is normal or missing, so the paper sensor result
            // decides.
            val paperSensorStatus = checkPaperSensorStatus()
            SdkLog.d(TAG, "Printer status check completed: $paperSensorStatus")
            return paperSensorStatus
            
        } catch (e: Exception) {
            SdkLog.e(TAG, "Error checking printer status: ${e.message}", e)
            // Stop querying printers that don't answer status commands properly
            statusCheckingSupported = false
            // COMMUNICATION_ERROR makes pollPrintCompletion fail this attempt. Later checks on
            // this connection return NORMAL at once.
            PrinterStatus.COMMUNICATION_ERROR
        }
    }

    /**
     * Same drain, write, wait and read pattern as checkPrinterStatus, with the paper sensor query.
     * A missing reply counts as NORMAL.
     */
    private suspend fun checkPaperSensorStatus(): PrinterStatus {
        val stream = outputStream ?: return PrinterStatus.COMMUNICATION_ERROR
        inputStream ?: return PrinterStatus.COMMUNICATION_ERROR
        
        SdkLog.d(TAG, "Checking paper sensor status")
        
        return try {
            val cmd = byteArrayOf(0x10, 0x04, 0x04)
            SdkLog.v(TAG, "Sending paper sensor command: ${cmd.joinToString(", ", "[", "]") { "0x%02X".format(it.toInt() and 0xFF) }}")
            while (statusReplies.tryReceive().isSuccess) Unit
            stream.write(cmd)
            stream.flush()
            
            delay(STATUS_CHECK_DELAY_MS)
            
            val statusByte = statusReplies.tryReceive().getOrNull()
            if (statusByte != null) {
                SdkLog.d(TAG, "Received paper sensor status byte: 0x${statusByte.toString(16).uppercase()}")
                parsePaperSensorStatus(statusByte)
            } else {
                SdkLog.w(TAG, "No paper sensor response received")
                PrinterStatus.NORMAL
            }
            
        } catch (e: Exception) {
            SdkLog.e(TAG, "Error checking paper sensor status: ${e.message}", e)
            PrinterStatus.COMMUNICATION_ERROR
        }
    }

    /**
     * Tests bits in a fixed order and returns the first match. Example: 0x24 has both 0x04 and
     * 0x20 set and gives COVER_OPEN. 0x40 alone leads to a third query through
     * checkDetailedErrorStatus.
     */
    private suspend fun parseOfflineStatus(statusByte: Byte): PrinterStatus {
        val value = statusByte.toInt() and 0xFF
        SdkLog.d(TAG, "Offline status byte: 0x${value.toString(16).uppercase()}")
        
        return when {
            (value and 0x04) != 0 -> {
                SdkLog.w(TAG, "Cover is open")
                PrinterStatus.COVER_OPEN
            }
            (value and 0x20) != 0 -> {
                SdkLog.w(TAG, "Paper end detected")
                PrinterStatus.OUT_OF_PAPER
            }
            (value and 0x40) != 0 -> {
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
     * Example: 0x60 gives OUT_OF_PAPER. 0x0C is logged as near end but still returns NORMAL, so
     * printing goes on.
     */
    private fun parsePaperSensorStatus(statusByte: Byte): PrinterStatus {
        val value = statusByte.toInt() and 0xFF
        SdkLog.d(TAG, "Paper sensor status byte: 0x${value.toString(16).uppercase()}")
        
        return when {
            (value and 0x60) == 0x60 -> {
                SdkLog.w(TAG, "Paper roll not present")
                PrinterStatus.OUT_OF_PAPER
            }
            (value and 0x0C) == 0x0C -> {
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
     * Third query, used only when the offline reply flags the general error bit. A missing reply
     * or an exception gives UNKNOWN_ERROR, unlike the other checks, where silence counts as
     * normal.
     */
    private suspend fun checkDetailedErrorStatus(): PrinterStatus {
        val stream = outputStream ?: return PrinterStatus.COMMUNICATION_ERROR
        inputStream ?: return PrinterStatus.COMMUNICATION_ERROR
        
        return try {
            while (statusReplies.tryReceive().isSuccess) Unit
            stream.write(byteArrayOf(0x10, 0x04, 0x03))
            stream.flush()
            
            delay(STATUS_CHECK_DELAY_MS)
            
            val statusByte = statusReplies.tryReceive().getOrNull()
            if (statusByte != null) {
                parseErrorStatus(statusByte)
            } else {
                PrinterStatus.UNKNOWN_ERROR
            }
        } catch (e: Exception) {
            SdkLog.e(TAG, "Error checking detailed error status", e)
            PrinterStatus.UNKNOWN_ERROR
        }
    }

    /**
     * Checked in order 0x08, 0x40, 0x20. Example: 0x48 gives CUTTER_ERROR because 0x08 is tested
     * first. A byte with none of these bits set still gives UNKNOWN_ERROR.
     */
    private fun parseErrorStatus(statusByte: Byte): PrinterStatus {
        val value = statusByte.toInt() and 0xFF
        SdkLog.d(TAG, "Error status byte: 0x${value.toString(16).uppercase()}")
        
        return when {
            (value and 0x08) != 0 -> {
                SdkLog.w(TAG, "Cutter error detected")
                PrinterStatus.CUTTER_ERROR
            }
            (value and 0x40) != 0 -> {
                SdkLog.w(TAG, "Auto-recoverable error (likely head overheat)")
                PrinterStatus.HEAD_OVERHEAT
            }
            (value and 0x20) != 0 -> {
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
     * Writes data in slices of currentPacketSize with short gaps between them and returns true
     * only when every slice was written. It adjusts currentPacketSize for later jobs from the run
     * of failures and successes.
     */
    private suspend fun sendDataInPackets(data: ByteArray): Boolean {
        val stream = outputStream ?: run {
            SdkLog.e(TAG, "Cannot send data: outputStream is null")
            return false
        }
        
        // Ceiling division. Example: 1300 bytes at 512 gives (1300 + 511) / 512 = 3 packets of
        // 512, 512 and 276 bytes.
        val totalPackets = (data.size + currentPacketSize - 1) / currentPacketSize
        SdkLog.d(TAG, "Starting packet transmission: totalSize=${data.size} bytes, packetSize=$currentPacketSize, totalPackets=$totalPackets")
        
        var offset = 0
        var packetNumber = 0
        
        return try {
            while (offset < data.size) {
                val packetSize = minOf(currentPacketSize, data.size - offset)
                val packet = data.sliceArray(offset until offset + packetSize)
                packetNumber++
                
                try {
                    SdkLog.v(TAG, "Sending packet $packetNumber/$totalPackets: offset=$offset, size=$packetSize")
                    stream.write(packet)
                    stream.flush()
                } catch (e: IOException) {
                    SdkLog.e(TAG, "Failed to send packet $packetNumber at offset $offset: ${e.message}", e)
                    // Failures are counted across jobs and retries. The third one in a row shrinks
                    // the packet size.
                    consecutiveFailures++
                    consecutiveSuccesses = 0
                    
                    // Halve the packet size after repeated failures
                    if (consecutiveFailures >= 3) {
                        // Example: 512 becomes 256, 128 and then 64, and it stays at 64 after
                        // that.
                        val oldPacketSize = currentPacketSize
                        currentPacketSize = maxOf(MIN_PACKET_SIZE, currentPacketSize / 2)
                        consecutiveFailures = 0
                        SdkLog.w(TAG, "Packet size reduced from $oldPacketSize$currentPacketSize$consecutiveFailures consecutive failures")
                    }
                    // The write stops at the failed packet. A retry from the consumer sends the
                    // whole job again from offset 0.
                    return false
                }
                
                offset += packetSize
                
                if (offset < data.size) {
                    // Chosen by total job size, not packet size. Example: a 1300 byte job waits 2
                    // ms after each of its first two packets.
                    val delayMs = if (data.size > LARGE_DATA_THRESHOLD) LARGE_DATA_PACKET_DELAY_MS else PACKET_DELAY_MS
                    SdkLog.v(TAG, "Packet sent, delaying ${delayMs}ms before next packet")
                    delay(delayMs)
                }
            }
            
            consecutiveFailures = 0
            consecutiveSuccesses++
            
            // Grow the packet size back after repeated successes
            if (consecutiveSuccesses >= 5 && currentPacketSize < PREFERRED_PACKET_SIZE) {
                // Example: starting at 64, five fully sent jobs take it to 128, and another five
                // take it to 256.
                val oldPacketSize = currentPacketSize
                currentPacketSize = minOf(PREFERRED_PACKET_SIZE, currentPacketSize * 2)
                consecutiveSuccesses = 0
                SdkLog.i(TAG, "Packet size increased from $oldPacketSize$currentPacketSize after $consecutiveSuccesses consecutive successes")
            }
            
            SdkLog.d(TAG, "Successfully sent ${data.size} bytes in $totalPackets packets")
            true
            
        } catch (e: Exception) {
            SdkLog.e(TAG, "Exception during packet transmission: ${e.message}", e)
            false
        }
    }

    /**
     * Half a millisecond per byte, clamped. Examples: 200 bytes gives 100, raised to 500. 3000
     * bytes gives 1500. 40000 bytes gives 20000, lowered to 10000.
     */
    private fun estimatePrintTime(dataSize: Int): Long {
        return (dataSize * PRINT_TIME_PER_BYTE).toLong().coerceIn(MIN_PRINT_TIME_MS, MAX_PRINT_TIME_MS)
    }

    /**
     * Treats two NORMAL checks 200 ms apart as "finished". Any other status, including
     * COMMUNICATION_ERROR, returns false at once. With status checking off, the first attempt
     * succeeds after only the 200 ms gap.
     */
    private suspend fun pollPrintCompletion(estimatedTime: Long): Boolean {
        SdkLog.d(TAG, "Starting print completion polling with estimated time: $estimatedTime")
        
        // Waits for half the estimate before the first query. Example: a 3000 byte job waits 750
        // ms.
        delay(estimatedTime / 2)
        
        var attempts = 0
        while (attempts < MAX_POLLING_ATTEMPTS) {
            attempts++
            SdkLog.d(TAG, "Polling attempt $attempts/$MAX_POLLING_ATTEMPTS")
            
            val status = checkPrinterStatus()
            
            when (status) {
                // If the second check is not NORMAL and not an error that stops the poll, the loop
                // waits another 200 ms and starts a new attempt.
                PrinterStatus.NORMAL -> {
                    SdkLog.d(TAG, "Printer status normal, checking again after 200ms delay")
                    delay(POLLING_INTERVAL_MS)
                    val finalStatus = checkPrinterStatus()
                    if (finalStatus == PrinterStatus.NORMAL) {
                        SdkLog.i(TAG, "Print completion confirmed after $attempts attempts")
                        return true
                    }
                    SdkLog.w(TAG, "Final status check failed: $finalStatus")
                }
                PrinterStatus.COMMUNICATION_ERROR -> {
                    SdkLog.e(TAG, "Communication error during print completion polling")
                    return false
                }
                else -> {
                    SdkLog.e(TAG, "Printer status error during polling: ${status.description}")
                    return false
                }
            }
            
            delay(POLLING_INTERVAL_MS)
        }
        
        // Only reached after 50 attempts in which each second check failed to confirm NORMAL.
        SdkLog.w(TAG, "Print completion polling timed out after $MAX_POLLING_ATTEMPTS attempts")
        return false
    }

    /**
     * Clears the connection flags first, so watcher loops stop at their next check. The finally
     * block nulls the stream fields even if one of the close calls throws.
     */
    private fun closeSocketInternal() {
        isConnecting = false
        isConnected = false
        try {
            outputStream?.close()
            inputStream?.close()
            socket?.close()
        } catch (e: Exception) {
            SdkLog.e(TAG, "Error closing socket", e)
        } finally {
            outputStream = null
            inputStream = null
            socket = null
        }
    }

    /**
     * Sends onPrinterDisconnect even though this attempt never connected, then relies on
     * scheduleReconnect for the next try.
     */
    private suspend fun handleConnectionFailure(error: String) {
        SdkLog.e(TAG, "Connection failed: $error")
        isConnecting = false
        isConnected = false
        
        withContext(Dispatchers.Main) {
            printerListener?.onPrinterDisconnect(this@EnhancedEthernetPrinter)
        }
        
        scheduleReconnect()
    }

    /**
     * Called by the ping probe, the heartbeat and the read monitor when I/O fails. The guard drops
     * calls after closePort, and calls made after closeSocketInternal has already cleared the
     * flags.
     */
    private fun handleDisconnect() {
        if (isClosed || (!isConnected && !isConnecting)) {
            SdkLog.d(TAG, "handleDisconnect skipped: closed=$isClosed, connected=$isConnected, connecting=$isConnecting")
            return
        }
        
        SdkLog.w(TAG, "Handling disconnect - stopping all tasks and cleaning up")
        
        // Runs in its own coroutine, so cancelling the calling watcher's job cannot stop this
        // cleanup.
        printerScope.launch(Dispatchers.IO) {
            val wasConnected = isConnected
            SdkLog.d(TAG, "Previous connection state: connected=$wasConnected")
            
            SdkLog.d(TAG, "Cancelling all monitoring tasks")
            pingProbeJob?.cancel()
            heartbeatJob?.cancel()
            readMonitorJob?.cancel()
            consumerJob?.cancel()
            
            closeSocketInternal()
            
            if (wasConnected) {
                SdkLog.i(TAG, "Notifying listeners about disconnection")
                withContext(Dispatchers.Main) {
                    printerListener?.onPrinterDisconnect(this@EnhancedEthernetPrinter)
                }
            }
            
            SdkLog.d(TAG, "Scheduling reconnect")
            // Always called here. It returns at once if the printer was closed meanwhile or auto
            // reconnect is off.
            scheduleReconnect()
        }
    }

    /**
     * Replaces any pending reconnect with a new one that waits reconnectDelaySeconds, doubles the
     * delay for next time, then calls performConnect if still needed.
     */
    private fun scheduleReconnect() {
        if (isClosed || !enableAutoReconnect) {
            SdkLog.d(TAG, "Reconnect skipped: closed=$isClosed, autoReconnect=$enableAutoReconnect")
            return
        }
        
        // Only one backoff timer exists at a time, so repeated failures do not stack reconnects.
        reconnectJob?.cancel()
        reconnectJob = printerScope.launch(Dispatchers.IO) {
            // The wait uses the value before doubling, so successive failures wait 5, 10, 20, 40,
            // 60, 60 s. A successful connect resets this to 5.
            reconnectAttempts++
            val delayMs = reconnectDelaySeconds * 1000
            
            SdkLog.i(TAG, "Scheduling reconnect attempt #$reconnectAttempts after ${reconnectDelaySeconds}s delay")
            
            try {
                // Cancellation via reconnectJob?.cancel() ends up here and skips both the doubling
                // and the connect.
                delay(delayMs)
            } catch (e: Exception) {
                SdkLog.d(TAG, "Reconnect delay cancelled: ${e.message}")
                return@launch
            }
            
            // Exponential backoff, capped
            reconnectDelaySeconds = minOf(reconnectDelaySeconds * 2, MAX_RECONNECT_DELAY_SECONDS)
            SdkLog.d(TAG, "Next reconnect delay updated to $reconnectDelaySeconds")
            
            // The flags are checked again after the wait, because closePort or a connect started
            // elsewhere may have happened during it.
            if (!isClosed && !isConnected) {
                SdkLog.i(TAG, "Attempting reconnect after delay")
                performConnect()
            } else {
                SdkLog.d(TAG, "Reconnect cancelled: closed=$isClosed, connected=$isConnected")
            }
        }
    }

    /**
     * Processes queued jobs one at a time, so status queries from different jobs never overlap.
     * Each job gets up to three tries, and every job taken from the channel has its result
     * completed.
     */
    private fun startPrintConsumer(): Job {
        SdkLog.d(TAG, "Starting print consumer task")
        return printerScope.launch {
            SdkLog.d(TAG, "Enhanced print consumer started")
            // Suspends until a job arrives. The loop runs until this coroutine is cancelled.
            for (job in printQueue) {
                SdkLog.d(TAG, "Processing print job: dataSize=${job.data.size} bytes")
                // A job received after cancellation is completed with -8 instead of being printed.
                if (!isActive) {
                    SdkLog.w(TAG, "Print consumer cancelled, completing job with ERROR_CANCEL")
                    job.result.complete(-8)
                    continue
                }
                
                // -99 stays the result if all three tries fail without another code being set.
                // Example: three failed sends give -99.
                var result = -99
                var attempts = 3
                
                SdkLog.d(TAG, "Starting print job with $attempts retries available")
                
                while (isActive && attempts > 0) {
                    SdkLog.d(TAG, "Print attempt ${4 - attempts}/3")
                    try {
                        SdkLog.d(TAG, "Step 1: Checking printer status before print")
                        val status = checkPrinterStatus()
                        // A bad status ends the job at once without using up retries.
                        if (status != PrinterStatus.NORMAL) {
                            SdkLog.e(TAG, "Pre-print status check failed: ${status.description}")
                            // Example: polling sees COVER_OPEN, that try counts as failed, and the
                            // next try's pre-print check finds COVER_OPEN again and returns -16.
                            result = mapStatusToErrorCode(status)
                            break
                        }
                        SdkLog.d(TAG, "Pre-print status check passed")
                        
                        SdkLog.d(TAG, "Step 2: Sending data in packets, packetSize=$currentPacketSize")
                        val sendSuccess = sendDataInPackets(job.data)
                        // Only a failed send or a failed poll uses up a try. Both wait 300 ms
                        // before the next one, unless it was the last.
                        if (!sendSuccess) {
                            SdkLog.e(TAG, "Failed to send print data. Retries left: ${attempts - 1}")
                            attempts--
                            if (attempts > 0) {
                                SdkLog.d(TAG, "Retrying after ${FAIL_DELAY_MS}ms delay")
                                delay(FAIL_DELAY_MS)
                            }
                            continue
                        }
                        SdkLog.d(TAG, "Data sent successfully")
                        
                        // Data is already sent at this point. A retry after a failed poll sends
                        // the whole job again.
                        val estimatedTime = estimatePrintTime(job.data.size.toInt())
                        SdkLog.d(TAG, "Step 3: Estimated print time: ${estimatedTime}ms for ${job.data.size} bytes")
                        val printCompleted = pollPrintCompletion(estimatedTime)
                        
                        if (printCompleted) {
                            SdkLog.i(TAG, "Print job completed successfully")
                            result = 0
                            // A short pause after success before the next queued job starts.
                            delay(SUCCESS_DELAY_MS)
                            break
                        } else {
                            SdkLog.e(TAG, "Print completion polling failed. Retries left: ${attempts - 1}")
                            attempts--
                            if (attempts > 0) {
                                SdkLog.d(TAG, "Retrying print after ${FAIL_DELAY_MS}ms delay")
                                delay(FAIL_DELAY_MS)
                            }
                        }
                        
                    } catch (e: Exception) {
                        // On cancellation the loop stops and the job is completed with whatever
                        // result holds, -99 unless set earlier.
                        if (e is CancellationException) break
                        SdkLog.e(TAG, "Exception during print job execution: ${e.message}", e)
                        attempts--
                        if (attempts > 0) {
                            SdkLog.d(TAG, "Retrying after exception, retries left: $attempts")
                            delay(FAIL_DELAY_MS)
                        }
                    }
                }
                
                val resultStr = if (result == 0) "SUCCESS" else "FAILED($result)"
                SdkLog.i(TAG, "Print job finished with result: $resultStr")
                job.result.complete(result)
            }
            SdkLog.d(TAG, "Enhanced print consumer stopped")
        }
    }

    /**
     * Only non-NORMAL statuses reach here. CUTTER_ERROR and UNKNOWN_ERROR share the default -99
     * with exhausted retries.
     */
    private fun mapStatusToErrorCode(status: PrinterStatus): Int {
        return when (status) {
            PrinterStatus.COMMUNICATION_ERROR -> -2
            PrinterStatus.OUT_OF_PAPER -> -11
            PrinterStatus.COVER_OPEN -> -16
            PrinterStatus.HEAD_OVERHEAT -> -1
            else -> -99
        }
    }
}
