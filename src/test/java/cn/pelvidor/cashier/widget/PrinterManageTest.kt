package cn.pelvidor.cashier.widget

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.widget.printer.ui.PrinterManageFragment
import cn.pelvidor.cashier.widget.printer.ui.PrinterManagerActivity
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.router.TheRouterPath
import cn.pelvidor.lib.common.service.FindPrinterService
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.lib.device.printer.bluetooth.EnhancedBTPrinter
import cn.pelvidor.lib.device.printer.ethernet.IpPort
import cn.pelvidor.widget.export.WidgetService
import cn.telveza.lcpos.template.pkg.R
import com.therouter.TheRouter
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.PrintEndpoints

class PrinterManageTest : PrinterTestBase() {
    private val gbk = charset("GBK")
    lateinit var rv: RecyclerView

    /** Settings → print management: the route opens the list of Room's LAN/Bluetooth printers and the server's cloud printers. */
    private fun openManage(rows: Int): PrinterManagerActivity {
        TheRouter.build(TheRouterPath.PRINTER_MANAGER_ACTIVITY).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(PrinterManagerActivity::class.java, intent).setup().get().also {
            rv = it.requireViewById(R.id.rv_adapted_printers)
            until { rv.adapter?.itemCount == rows }
        }
    }

    private fun ByteArray.indexOf(s: ByteArray) = (0..size - s.size).firstOrNull { i -> s.indices.all { this[i + it] == s[it] } } ?: -1

    private fun connectAll() {
        runBlocking { WidgetService.instance.tryConnectAllDevices(app) }
        until { PrinterManager.isPrinterConnected("127.0.0.1") }
    }

    private val btAddress = "00:11:22:AA:BB:CC"

    /** A saved Bluetooth printer (Robolectric's socket), connected as the app connects its printers; the connect notifies on the main thread, which [until] idles. */
    private fun connectBt(): EnhancedBTPrinter {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        save(PrintDevice(deviceName = "蓝牙", connectionType = "4", deviceIp = btAddress, deviceSubType = "1").apply { id = "B1" })
        thread { runBlocking { WidgetService.instance.tryConnectAllDevices(app) } }
        until { PrinterManager.isPrinterConnected(btAddress) }
        return PrinterManager.connectedPrinters[btAddress] as EnhancedBTPrinter
    }

    /** Keeps what [printer] is sent and answers each status query (DLE EOT n) with [status] (n), none for null. */
    private fun listen(printer: EnhancedBTPrinter, status: (Int) -> Int? = { null }): java.io.ByteArrayOutputStream {
        val socket = shadowOf(ReflectionHelpers.getField<BluetoothSocket>(printer, "bluetoothSocket"))
        val sent = java.io.ByteArrayOutputStream()
        thread(isDaemon = true) { runCatching { while (true) {
            val b = socket.outputStreamSink.read().takeIf { it >= 0 } ?: break
            val s = synchronized(sent) { sent.write(b); sent.toByteArray() }
            if (s.size >= 3 && s[s.size - 3] == 0x10.toByte() && s[s.size - 2] == 0x04.toByte()) status(b)?.let { socket.inputStreamFeeder.write(it); socket.inputStreamFeeder.flush() }
        } } }
        return sent
    }

    @Test
    fun listsLocalAndCloudPrinters() {
        save(lanDevice()); cloud()
        val a = openManage(2)
        assertTrue(a.texts().toString(), a.texts().containsAll(listOf("前台", "后厨云")))
        // A printer bound elsewhere shows after "refresh". The screen loads its list twice on opening, and a load read before the change
        // can come back after the refresh's with the older list, so the test records that the list showed the new printer.
        var shown = false
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { shown = shown || rv.adapter!!.itemCount == 3 }
        })
        PrintEndpoints.devices["M1001"]!! += mutableMapOf<String, Any?>("deviceId" to "PD10", "deviceName" to "二楼", "connectionType" to "5", "deviceSubType" to "1")
        a.requireViewById<android.view.View>(cn.pelvidor.lib.common.R.id.tv_right).performClick()
        until { shown }
    }

    @Test
    fun testPrintFromTheList() {
        save(lanDevice()); cloud()
        openManage(2)
        click(rv, 0, R.id.tv_test_print)
        until { toast() == "打印机未连接" }
        // The printer listens only from here, so nothing can have connected to it before that check.
        LanPrinter().use { lan ->
            connectAll()
            click(rv, 0, R.id.tv_test_print)
            until { String(lan.bytes, gbk).contains("打印测试单") }
            assertTrue(String(lan.bytes, gbk).contains("前台"))
            click(rv, 1, R.id.tv_test_print)
            until { PrintEndpoints.printed["PD9"] == listOf("test") }
        }
    }

    @Test
    fun unbindLocalThenCloud() = LanPrinter().use {
        save(lanDevice()); cloud()
        connectAll()
        val a = openManage(2)
        val fragment = a.supportFragmentManager.findFragmentById(R.id.fl_container) as PrinterManageFragment
        fun confirm() = fragment.childFragmentManager.fragments.filterIsInstance<NoticeDialog>().single().requireView()
            .requireViewById<android.view.View>(cn.pelvidor.lib.common.R.id.tvEnter).performClick().also { idle() }
        click(rv, 0, R.id.tv_unbind); confirm()
        until { rv.adapter?.itemCount == 1 }
        assertEquals(listOf("PD9"), runBlocking { dao.loadAll() }.map { it.id })
        assertFalse(PrinterManager.isPrinterConnected("127.0.0.1"))
        click(rv, 0, R.id.tv_unbind); confirm()
        // The list empties once the server has deleted it; the app deletes the Room row after that, off the main thread.
        until { rv.adapter?.itemCount == 0 && runBlocking { dao.loadAll() }.isEmpty() }
        assertTrue(PrintEndpoints.devices["M1001"]!!.isEmpty())
    }

    /** A cloud printer bound on another till (on the server, not in Room) unbinds as well: the list drops it. */
    @Test
    fun unbindACloudPrinterBoundElsewhere() {
        PrintEndpoints.devices.getOrPut("M1001") { mutableListOf() } += mutableMapOf<String, Any?>("deviceId" to "PD10", "deviceName" to "二楼", "connectionType" to "3", "deviceSn" to "987654321", "deviceSubType" to "1")
        val a = openManage(1)
        click(rv, 0, R.id.tv_unbind)
        (a.supportFragmentManager.findFragmentById(R.id.fl_container) as PrinterManageFragment).childFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
            .requireView().requireViewById<android.view.View>(cn.pelvidor.lib.common.R.id.tvEnter).performClick()
        until { rv.adapter?.itemCount == 0 && toast() == "解绑打印机" }
    }

    @Test
    fun ordersPrintOnConnectedAndCloudPrinters() = LanPrinter().use { lan ->
        save(lanDevice()); cloud()
        connectAll()
        val ticket = "订单 A1\n".toByteArray(gbk)
        runBlocking {
            FindPrinterService.instance!!.printOrder(ticket, "", "127.0.0.1", "2", null)
            PrinterManager.openMoneyBox()
            FindPrinterService.instance!!.printOrder(ByteArray(0), "<row>订单 A1</row>", "PD9", "3", "123456789")
        }
        // The printer is also polled for status (DLE EOT) between jobs.
        val drawer = byteArrayOf(0x1B, 0x70, 0x00, 0x19, 0xFA.toByte())
        until { lan.bytes.indexOf(drawer) > lan.bytes.indexOf(ticket) && lan.bytes.indexOf(ticket) >= 0 }
        assertEquals(listOf("<row>订单 A1</row>"), PrintEndpoints.printed["PD9"])
    }

    /** Closing the printer while one ticket prints and two wait ends all three print calls with a failure. */
    @Test
    fun closingThePrinterEndsTheJobsItHolds() = LanPrinter().use { lan ->
        save(lanDevice()); connectAll()
        val printer = PrinterManager.connectedPrinters.getValue("127.0.0.1")
        // Unconfined: each call queues its ticket before the next starts.
        val jobs = (1..3).map { CoroutineScope(Dispatchers.Unconfined).async { printer.print("订单 A$it\n".toByteArray(gbk)) } }
        until { lan.bytes.indexOf("订单 A1".toByteArray(gbk)) >= 0 }
        printer.closePort()
        assertTrue(runBlocking { withTimeout(10_000) { jobs.awaitAll() } }.none { it == 0 })
    }

    /** A LAN printer on a free port that answers each status query (DLE EOT n) with [status] (n), none for null; by default its cover is open (0x16 to DLE EOT 2). With [dropFirst] it closes its first connection at the first query it answers. */
    private fun statusPrinter(dropFirst: Boolean = false, status: (Int) -> Int? = { n -> 0x16.takeIf { n == 2 } }) = ServerSocket(0, 5, InetAddress.getByName("127.0.0.1")).also { ss ->
        thread(isDaemon = true) {
            var n = 0
            while (!ss.isClosed) runCatching { ss.accept().use { c ->
                n++; var last = 0
                while (true) {
                    val b = c.getInputStream().read(); if (b < 0) break
                    val reply = if (last == 0x04) status(b) else null
                    if (reply != null) { if (dropFirst && n == 1) break; c.getOutputStream().write(reply) }
                    last = b
                }
            } }
        }
    }

    /** Opens [printer] and waits until the app has it connected. */
    private fun connect(printer: IPrinter) = printer.also {
        runBlocking { it.openPort(app) }
        until { PrinterManager.isPrinterConnected("127.0.0.1") }
    }

    @Test
    fun aPrinterWithItsCoverOpenFailsThePrint() = statusPrinter().use { ss ->
        val printer = connect(PrinterManager.getOrCreateEthernetPrinter(IpPort("127.0.0.1", ss.localPort)))
        assertEquals(-16, runBlocking { withTimeout(10_000) { printer.print("订单 A1\n".toByteArray(gbk)) } })
    }

    /** The connection drops during a status query: once the same printer is connected again, its open cover still fails the print. */
    @Test
    fun aDropDuringAStatusQueryKeepsTheQueriesAfterReconnecting() = statusPrinter(dropFirst = true).use { ss ->
        val printer = connect(PrinterManager.getOrCreateEthernetPrinter(IpPort("127.0.0.1", ss.localPort)))
        runBlocking { withTimeout(10_000) { printer.print("订单 A1\n".toByteArray(gbk)) } }
        until { !PrinterManager.isPrinterConnected("127.0.0.1") }
        connect(printer)
        assertEquals(-16, runBlocking { withTimeout(10_000) { printer.print("订单 A2\n".toByteArray(gbk)) } })
    }

    /** A LAN printer that reports its paper near its end (still present) prints the ticket. */
    @Test
    fun aPrinterWithItsPaperNearItsEndPrints() = statusPrinter { n -> when (n) { 2 -> 0x12; 4 -> 0x1E; else -> null } }.use { ss ->
        val printer = connect(PrinterManager.getOrCreateEthernetPrinter(IpPort("127.0.0.1", ss.localPort)))
        assertEquals(0, runBlocking { withTimeout(10_000) { printer.print("订单 A1\n".toByteArray(gbk)) } })
    }

    /** Closing a connected Bluetooth printer unregisters its disconnect receiver too. */
    @Test
    fun closingABluetoothPrinterUnregistersItsReceiver() {
        connectBt().closePort()
        until { !PrinterManager.isPrinterConnected(btAddress) }
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(BluetoothDevice.ACTION_ACL_DISCONNECTED) })
    }

    /** Closing the printer while it prints a ticket ends the print, which waits for it no longer. */
    @Test
    fun closingABluetoothPrinterEndsTheTicketItPrints() {
        val printer = connectBt()
        val sent = listen(printer)
        val ticket = "订单 A1\n".toByteArray(gbk)
        var result: Int? = null
        thread(isDaemon = true) { result = runBlocking { printer.print(ticket) } }
        until { synchronized(sent) { sent.toByteArray() }.indexOf(ticket) >= 0 }
        printer.closePort()
        until { result != null }
    }

    /** A printer that reports its cover open once while it prints the ticket (normal before and after) gets the ticket once. */
    @Test
    fun aBluetoothTicketIsSentOnceWhenItsPrintCheckFails() {
        val printer = connectBt()
        var offline = 0
        val sent = listen(printer) { n -> if (n == 2 && ++offline == 2) 0x16 else 0x12 }
        val ticket = "订单 A1\n".toByteArray(gbk)
        runBlocking { FindPrinterService.instance!!.printOrder(ticket, "", btAddress, "4", null) }
        val bytes = synchronized(sent) { sent.toByteArray() }
        assertEquals(1, (0..bytes.size - ticket.size).count { i -> ticket.indices.all { bytes[i + it] == ticket[it] } })
    }

    /** Both the standard and the fallback connect fail (Bluetooth off, its socket closed): the printer is not reported connected. */
    @Test
    fun aBluetoothPrinterBothConnectsFailOnIsNotConnected() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(false)
        val device = adapter.getRemoteDevice(btAddress)
        device.createRfcommSocketToServiceRecord(java.util.UUID.randomUUID()).close()
        val printer = PrinterManager.getOrCreateBTPrinter(device)
        val connecting = thread { runBlocking { printer.openPort(app) } }
        until { !connecting.isAlive }
        idle()
        assertFalse(PrinterManager.isPrinterConnected(btAddress))
        printer.closePort()
    }

    /** A printer that reports its paper near its end (still present) prints the ticket. */
    @Test
    fun aBluetoothPrinterWithItsPaperNearItsEndPrints() {
        val printer = connectBt()
        listen(printer) { n -> if (n == 4) 0x1E else 0x12 }
        assertEquals(0, runBlocking { withTimeout(10_000) { printer.print("订单 A1\n".toByteArray(gbk)) } })
    }
}
