/*
 * Scans the device's /24 subnet for hosts that accept TCP connections on port 9100 and reports
 * each hit through onDeviceFound. It also ties the scan to a Lifecycle. startScan finds the subnet
 * prefix and launches one job on an IO scope. That job fans out 254 probes, capped by a semaphore,
 * and each probe pings before it tries a TCP connect. Hits are delivered on the main thread, and
 * onScanFinished runs after a normal finish or a timeout. A completion handler clears the shared
 * scanJob field, and onDestroy cancels the scan and unregisters the observer.
 */
package cn.pelvidor.lib.device.printer.ethernet

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.lib.device.log.SdkLog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class LanScanner(
    private val lifecycle: Lifecycle,
    private val context: Context,
    val exceptIds: List<String>? = null,
    val onDeviceFound: (IpPort) -> Unit,
    val onScanFinished: (() -> Unit)? = null
) : DefaultLifecycleObserver {
    val TAG = "LanScanner"

    /**
     * SupervisorJob keeps a failed scan job from cancelling the scope, so later startScan calls
     * can still launch on it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 需要扫描的端口号
    private val PORTS_TO_SCAN = listOf(9100)

    // 每个IP连接尝试的超时时间 (ms)
    private val INDIVIDUAL_CONNECT_TIMEOUT_MS = 1000

    // 确保多线程环境下对 scanJob 的修改对所有线程都可见
    @Volatile
    private var scanJob: Job? = null

    init {
        // Registering here means onDestroy stops the scan without the caller doing anything.
        lifecycle.addObserver(this)
    }


    /**
     * 当生命周期所有者销毁时被调用
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // 当Activity销毁时，我们只关心停止扫描任务
        SdkLog.d(TAG,"Lifecycle: ONDESTROY 事件触发，自动停止扫描。")
        stopScan()

        lifecycle.removeObserver(this)
    }

    /**
     * 开始在局域网中扫描打印机
     * @param totalTimeoutInMillis 操作的总超时时间，默认为15秒(15000L毫秒)
     */
    fun startScan(totalTimeoutInMillis: Long = 15000L) {
        // This check reads only isActive, so a job that has been cancelled but is still finishing
        // does not block a new scan.
        if (scanJob?.isActive == true) {
            SdkLog.w(TAG, "扫描已在进行中，请先停止。")
            return
        }

        val subnetPrefix = IpUtils.getSubnetPrefix(context)

        if (subnetPrefix == null) {
            SdkLog.e(TAG, "无法获取网络信息，请检查网络连接。")
            // The finish callback is still posted to the main thread, so callers can reset their
            // UI even when no scan starts.
            CoroutineScope(Dispatchers.Main).launch {
                onScanFinished?.invoke()
            }
            return
        }

        // Cancelling through stopScan makes withTimeoutOrNull throw instead of returning null, so
        // onScanFinished is not called on that path.
        scanJob = coroutineScope.launch {
            SdkLog.d(TAG, "开始扫描局域网，网段: ${subnetPrefix}0/24，总超时: ${totalTimeoutInMillis / 1000}秒")
            val scanStartTime = System.currentTimeMillis()

            // 如果在 totalTimeoutInMillis 时间内，里面的所有任务都没完成，整个 lambda 块会被取消。
            val result = withTimeoutOrNull(totalTimeoutInMillis) {
                // At most 64 hosts are probed at once. A host can cost up to 1000 ms of ping
                // plus 1000 ms of connect, so 254 hosts take 4 rounds, about 8 s at worst, within
                // the 15 s default.
                val semaphore = Semaphore(64)

                // Hosts 1 to 254 leave out the network (.0) and broadcast (.255) addresses of a
                // /24.
                val deferredScans = (1..254).map { hostId ->
                    async {
                        // The permit is taken before the try block, so the finally block releases
                        // only a permit that was actually acquired.
                        semaphore.acquire()
                        try {
                            // 如果协程在等待时被取消，isActive会立刻变为false，提前跳出
                            if (!isActive) return@async

                            // The prefix ends with a dot, so a prefix such as 192.168.1. and
                            // hostId 37 give 192.168.1.37.
                            val ipAddress = subnetPrefix + hostId

                            // 在扫描前检查 IP 是否在排除列表 (exceptIds) 中。
                            // 目的是防止将已经连接和保存的设备 IP 误报为可连接设备，避免用户体验上的困惑。
                            // （例如：用户已经连上的 IP 出现在“附近设备”列表中容易造成误解）
                            if (exceptIds != null && exceptIds.contains(ipAddress)) {
                                // 如果 exceptIds 中包含了 ipAddress，说明该设备已 连接且已保存 ，
                                // 不需要再次扫描和报告，直接使用 return@async 跳过此 IP 的后续端口检测。
                                return@async
                            }

                            for (port in PORTS_TO_SCAN) {
                                if (isPortOpen(ipAddress, port, INDIVIDUAL_CONNECT_TIMEOUT_MS)) {
                                    val device = IpPort(ipAddress, port)
                                    withContext(Dispatchers.Main) {
                                        onDeviceFound(device)
                                    }
                                }
                            }
                        } finally {
                            semaphore.release()
                        }
                    }
                }
                // If the total timeout fires first, every probe still running is cancelled, and
                // result becomes null.
                deferredScans.awaitAll()
                SdkLog.d(TAG, "所有扫描任务在规定时间内完成。耗时: ${System.currentTimeMillis() - scanStartTime}ms")
            }

            if (result == null) {
                // 如果 result 是 null，说明 withTimeoutOrNull 返回了空值，意味着超时了
                SdkLog.w(TAG, "扫描超时！操作在${totalTimeoutInMillis / 1000}秒后被终止。")
            }

            // 无论扫描是正常完成还是因为超时被取消，都必须调用此回调以重置UI状态
            withContext(Dispatchers.Main) {
                onScanFinished?.invoke()
            }
        }

        val job = scanJob
        job?.invokeOnCompletion { cause ->
            val message = cause?.message ?: "正常完成"
            SdkLog.d(TAG, "扫描 Job 结束，原因: $message。状态清理完毕。")
            // The identity check stops an older, cancelled job that finishes late from clearing
            // the reference to a newer scan.
            if (scanJob === job) scanJob = null
        }

    }

    /**
     * 手动停止当前的扫描
     */
    fun stopScan() {
        if (scanJob?.isActive == true) {
            // The job is only signalled here; it stops at its next suspension point, and its
            // completion handler then clears scanJob.
            scanJob?.cancel()
            SdkLog.d(TAG, "扫描任务已手动停止。")
        }
    }

    private suspend fun isPortOpen(ip: String, port: Int, timeout: Int): Boolean {
        return try {
            // 步骤 1: 执行快速的 Ping 测试
            if (!isHostReachableByPing(ip)) {
                // 如果 Ping 不通，直接返回 false，不进行后续的 TCP 连接尝试
                SdkLog.v(TAG, "Ping failed for $ip, skipping TCP connection")
                // This return leaves isPortOpen directly with false, and no socket is opened.
                return false
            }
            // 步骤 2: 如果 Ping 通了，再执行耗时的 TCP 连接
            val socket = Socket()
            // use closes the socket right after a successful connect, so a probe only checks
            // reachability and keeps no connection open.
            socket.use { s ->
                s.connect(InetSocketAddress(ip, port), timeout)
                SdkLog.d(TAG, "成功连接到 $ip:$port")
            }
            true
        } catch (e: Exception) {
            SdkLog.v(TAG, "连接失败 $ip:$port, 原因: ${e.javaClass.simpleName}")
            false
        }
    }

    /**
     * 私有方法：通过 Ping 测试主机是否可达
     */
    private suspend fun isHostReachableByPing(ip: String): Boolean {
        // 确保网络操作在 IO 线程执行
        return withContext(Dispatchers.IO) {
            try {
                val inetAddress = InetAddress.getByName(ip)
                // It waits up to 1000 ms and returns false on failure, so an unreachable host
                // skips the TCP step.
                inetAddress.isReachable(1000)
            } catch (e: Exception) {
                SdkLog.v(TAG, "Ping failed for $ip: ${e.message}")
                false
            }
        }
    }
}
