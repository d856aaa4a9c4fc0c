package cn.pelvidor.cashier.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.launcher.app.CashierApp
import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import cn.pelvidor.lib.base.util.ClickUtil
import com.airbnb.mvrx.withState
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.cashier.init.InitTestBase
import cn.pelvidor.lib.device.printer.PrinterManager
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.PrintEndpoints
import stubserver.StubServer

/** The app logged in as demo on the stand-in server (its print service), an empty printer database and a LAN printer listening on 127.0.0.1:9100. */
@RunWith(RobolectricTestRunner::class)
abstract class PrinterTestBase {
    companion object {
        /** Closes every printer the app made, also one still connecting or whose disconnect callback the looper's reset dropped, so none reaches a later test's printer. */
        fun closePrinters() {
            PrinterManager.tryDisconnectAllDevices()
            PrinterManager.ethernetDeviceMap.values.forEach { it.closePort() }
            PrinterManager.ethernetDeviceMap.clear(); PrinterManager.connectedPrinters.clear()
        }

        /** The LAN printer on 127.0.0.1 (see [LanPrinter]), as the printer screens store it. */
        fun lanDevice(name: String = "前台", id: String = "L1") = PrintDevice(deviceName = name, connectionType = "2", deviceIp = "127.0.0.1", deviceSubType = "1",
            devicePrintWidth = 1, paperLinesNum = "3", paperCutType = "0").apply { this.id = id }

        /** A cloud printer merchant M1001 has bound: on the server and in Room. */
        fun cloud(id: String = "PD9", sn: String = "123456789", name: String = "后厨云") {
            PrintEndpoints.devices.getOrPut("M1001") { mutableListOf() } += mutableMapOf<String, Any?>("deviceId" to id, "deviceName" to name, "connectionType" to "3", "deviceSn" to sn, "deviceSubType" to "1", "devicePrintWidth" to 2,
                "deviceModel" to "C1-M", "deviceBrand" to "C1", "deviceBrandName" to "飞鹅", "printKey" to "K1")
            runBlocking { DeviceDataBase.database.printDeviceDao().insert(PrintDevice(deviceName = name, connectionType = "3", deviceSn = sn, deviceSubType = "1", devicePrintWidth = 2).apply { this.id = id }) }
        }
    }

    /** A LAN printer: takes connections on 9100 and keeps every byte it receives. */
    class LanPrinter : AutoCloseable {
        val socket = ServerSocket(9100, 5, InetAddress.getByName("127.0.0.1")).apply { reuseAddress = true }
        private val buf = java.io.ByteArrayOutputStream()
        val bytes: ByteArray get() = synchronized(buf) { buf.toByteArray() }
        init {
            thread(isDaemon = true) {
                while (!socket.isClosed) runCatching {
                    val c = socket.accept()
                    thread(isDaemon = true) { c.getInputStream().use { i -> val b = ByteArray(4096); while (true) { val n = i.read(b); if (n < 0) break; synchronized(buf) { buf.write(b, 0, n) } } } }
                }
            }
        }
        override fun close() = socket.close()
    }

    lateinit var server: StubServer
    val app: CashierApp get() = ApplicationProvider.getApplicationContext()
    val dao get() = DeviceDataBase.database.printDeviceDao()

    @Before
    fun setUpPrinters() {
        // Each test its own server: an earlier test (another class's too) may have changed its accounts or printers.
        closePrinters(); server = StubServer().start()
        DeviceDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        thread { DeviceDataBase.database.clearAllTables() }.join()
        InitTestBase.pointAt(server)
        InitTestBase.logIn()
    }

    @After
    fun disconnect() { closePrinters(); server.stop() }

    fun save(vararg d: PrintDevice) = runBlocking { dao.insert(*d) }

    /** Clicks view [id] (0: the row itself) in row [row] of [rv]. */
    fun click(rv: androidx.recyclerview.widget.RecyclerView, row: Int, id: Int) {
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        rv.scrollToPosition(row); idle()
        rv.findViewHolderForAdapterPosition(row)!!.itemView.let { if (id == 0) it else it.requireViewById<View>(id) }.performClick(); idle()
    }

    /** The printer form on screen: its state is set off the main thread, so a test waits for it before saving. */
    fun Activity.form(done: (PrinterAddState) -> Boolean) = until {
        val host = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment
        host is PrinterAddFragment && withState(host.viewModel, done)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done], for at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out, last toast: ${toast()}" }
            idle(); Thread.sleep(5)
        }
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let(::texts)?.joinToString()
    fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
    fun Activity.texts() = texts(window.decorView)
}
