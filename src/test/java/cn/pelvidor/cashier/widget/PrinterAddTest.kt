/*
 * Drives the add-printer wizard under Robolectric for all three ways to add a printer. Each test
 * opens the wizard from print management and picks the Bluetooth, LAN or cloud row. It then fills
 * the form through `type` and `tap` and checks what the save left in Room or in the stub server's
 * `PrintEndpoints`. Every step is followed by an `until` on the screen or the data, because loads
 * and connects finish off the main thread. `onLoopbackNetwork` must run before `openAdd` so the
 * network search sees the loopback address.
 */
package cn.pelvidor.cashier.widget

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.widget.printer.ui.PrinterAddActivity
import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment
import cn.pelvidor.cashier.widget.printer.ui.PrinterManagerActivity
import cn.pelvidor.lib.base.util.ClickUtil
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.lib.device.printer.ethernet.IpPort
import cn.telveza.lcpos.template.pkg.R
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.PrintEndpoints

class PrinterAddTest : PrinterTestBase() {

    /** Print management → add: the wizard's first page lists the ways to add (Bluetooth, LAN, cloud). */
    private fun openAdd(): Activity {
        val manage = Robolectric.buildActivity(PrinterManagerActivity::class.java).setup().get()
        // The add row is tapped only once the list's adapter is set.
        until { manage.requireViewById<RecyclerView>(R.id.rv_adapted_printers).adapter != null }
        manage.requireViewById<android.view.View>(R.id.ll_add_printers).performClick()
        // `nextStartedActivity` takes the intent the click started. Checking its component makes
        // sure the click opened the wizard and not another screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PrinterAddActivity::class.java.name, intent.component!!.className)
        // The wizard is built from that same intent, so whatever it carries reaches the activity.
        // `idle` then runs the work the first page posts.
        return Robolectric.buildActivity(PrinterAddActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Idles after setting the text so anything posted in answer to the change has run before the
     * next step.
     */
    private fun Activity.type(id: Int, text: String) = requireViewById<TextView>(id).setText(text).also { idle() }
    /**
     * Clears ClickUtil's static `lastClickTime` before each click so every tap looks far enough
     * from the previous one.
     */
    private fun Activity.tap(id: Int) { ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L); requireViewById<android.view.View>(id).performClick(); idle() }

    /** This machine's network is 127.0.0.x, so the LAN printer is the listener on 127.0.0.1. */
    private fun onLoopbackNetwork() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val address = ReflectionHelpers.callConstructor(LinkAddress::class.java,
            ClassParameter.from(InetAddress::class.java, InetAddress.getByName("127.0.0.1")), ClassParameter.from(Int::class.javaPrimitiveType, 8))
        val lp = LinkProperties().also { ReflectionHelpers.callInstanceMethod<Any>(it, "addLinkAddress", ClassParameter.from(LinkAddress::class.java, address)) }
        // Sets these properties on the active network, where the app reads its own address.
        shadowOf(cm).setLinkProperties(cm.activeNetwork, lp)
    }

    @Test
    fun addLanPrinter() = LanPrinter().use {
        onLoopbackNetwork()
        // The search runs with Bluetooth permitted and switched on; only its network result is
        // checked.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val a = openAdd()
        // The search scans the network too and lists the printer listening on it.
        val found = a.requireViewById<RecyclerView>(R.id.rvPrinter2)
        until { found.adapter?.itemCount == 1 }
        assertEquals(PrinterManager.getOrCreateEthernetPrinter(IpPort("127.0.0.1", 9100)), (found.adapter as com.drake.brv.BindingAdapter).getModel<Any>(0))
        click(a.requireViewById(R.id.rvPrinter), 1, 0)    // the "same network" row
        // A suffix of 300 is above 255, so Next shows the range toast and stays on the page.
        a.type(R.id.etIpSuffix, "300"); a.tap(R.id.tvNext)
        assertEquals("IP地址范围为0~255", toast())
        a.type(R.id.etIpSuffix, "1"); a.tap(R.id.tvNext)
        until { a.findViewById<android.view.View>(R.id.tvSave) != null }
        until { a.requireViewById<TextView>(R.id.rtvDeviceBrand).text == "其他" }
        // `form` waits until the form holds the empty name, so the save click checks that name.
        a.type(R.id.etPrinterName, ""); a.form { it.printerName.isNullOrEmpty() }; a.tap(R.id.tvSave)
        assertEquals("请输入打印机名称", toast())
        a.type(R.id.etPrinterName, "吧台"); a.form { it.printerName == "吧台" }; a.tap(R.id.tvSave)
        until { a.isFinishing }
        // `single` also checks that exactly one printer was saved.
        val saved = runBlocking { dao.loadAll() }.single()
        // The feed line is kept as the number the printer code reads, not the "1 行" label.
        assertEquals(listOf("吧台", "2", "127.0.0.1", "1", "1"), listOf(saved.deviceName, saved.connectionType, saved.deviceIp, saved.deviceSubType, saved.paperLinesNum))
    }

    @Test
    fun addCloudPrinter() {
        // The saved LAN printer named 前台 is what makes the same name fail the check at the next
        // step.
        save(lanDevice())
        val a = openAdd()
        click(a.requireViewById(R.id.rvPrinter), 2, 0)    // the cloud row
        // A two-digit serial does not advance; the test waits for the toast it gives instead.
        a.type(R.id.etCloudSno, "12"); a.tap(R.id.tvNext)
        until { toast() == "未保存" }
        a.type(R.id.etCloudSno, "123456789"); a.tap(R.id.tvNext)
        until { a.findViewById<android.view.View>(R.id.tvSave) != null }
        // The name check compares with the saved printers' names, which the form reads from Room off the main thread once it shows.
        until { a.requireViewById<TextView>(R.id.rtvDeviceBrand).text == "飞鹅" && (a as FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment.let { it is PrinterAddFragment && it.existNames != null } }
        // The name repeats the saved printer's name, so the form has a name error and saving shows
        // the duplicate-name toast.
        a.type(R.id.etPrinterName, "前台"); a.form { it.printerName == "前台" && it.nameErrorMsg != null }; a.tap(R.id.tvSave)
        assertEquals("打印机名称已存在", toast())
        // The form must show the name error cleared and the key entered before Save is tapped.
        a.type(R.id.etPrinterName, "后厨"); a.type(R.id.etPrintKey, "K1"); a.form { it.printerName == "后厨" && it.nameErrorMsg.isNullOrEmpty() && it.printKey == "K1" }; a.tap(R.id.tvSave)
        until { a.isFinishing }
        // The stub server must hold exactly one binding for M1001, with the entered name, serial
        // and key, and connection type "3".
        val bound = PrintEndpoints.devices["M1001"]!!.single()
        assertEquals(listOf("后厨", "123456789", "K1", "3"), listOf(bound["deviceName"], bound["deviceSn"], bound["printKey"], bound["connectionType"]))
        // The cloud printer is also kept in Room under type "3".
        assertTrue(runBlocking { dao.loadAll() }.any { it.deviceSn == "123456789" && it.connectionType == "3" })
    }

    /** A cloud test print whose request fails (the server can't be reached) is logged, not thrown out of the screen's scope. */
    @Test
    fun aFailedCloudTestPrintIsLogged() {
        val a = openAdd()
        click(a.requireViewById(R.id.rvPrinter), 2, 0)    // the cloud row
        a.type(R.id.etCloudSno, "123456789"); a.tap(R.id.tvNext)
        until { a.findViewById<android.view.View>(R.id.tvSave) != null && a.requireViewById<TextView>(R.id.rtvDeviceBrand).text == "飞鹅" }
        // The server stops only after the form has loaded its brand, so the failure is the test
        // print's request.
        server.stop()
        a.tap(R.id.tvTestPrint)
        until { ShadowLog.getLogs().any { it.msg.startsWith("CloudPrinterTest") } }
    }

    @Test
    fun addBluetoothPrinterAndTestPrintFromTheForm() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:22:AA:BB:CC")
        shadowOf(device).setName("BT-58")
        // A bonded device with this address and name becomes the one row the Bluetooth search
        // lists.
        shadowOf(adapter).setBondedDevices(setOf(device))
        val a = openAdd()
        click(a.requireViewById(R.id.rvPrinter), 0, 0)    // the Bluetooth row
        // The broadcast tells the screen a discovery has started; idling lets it answer.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED)); idle()
        val rv = a.requireViewById<RecyclerView>(R.id.rvPrinter)
        until { rv.adapter?.itemCount == 1 && rv.findViewHolderForAdapterPosition(0) != null }
        click(rv, 0, R.id.cl)
        until { a.findViewById<android.view.View>(R.id.tvSave) != null }
        a.tap(R.id.tvTestPrint)
        val sent = java.io.ByteArrayOutputStream()
        // `lazy` because the printer is in `connectedPrinters` only after the test-print tap
        // connects it.
        val socket by lazy { shadowOf(ReflectionHelpers.getField<android.bluetooth.BluetoothSocket>(PrinterManager.connectedPrinters[device.address], "bluetoothSocket")).outputStreamSink }
        // Each poll moves the bytes waiting on the socket into `sent`, then decodes all of them as
        // GBK to look for the test slip's title.
        until { while (socket.available() > 0) sent.write(socket.read()); String(sent.toByteArray(), charset("GBK")).contains("打印测试单") }
        // The brand (其他) comes from the brand list the form requests when it shows; saving needs it.
        a.type(R.id.etPrinterName, "蓝牙前台"); a.form { it.printerName == "蓝牙前台" && it.brand != null }; a.tap(R.id.tvSave)
        until { a.isFinishing }
        val saved = runBlocking { dao.loadAll() }.single()
        // A Bluetooth printer is saved as type "4", with its MAC address kept in `deviceIp`.
        assertEquals(listOf("蓝牙前台", "4", "00:11:22:AA:BB:CC"), listOf(saved.deviceName, saved.connectionType, saved.deviceIp))
    }
}
