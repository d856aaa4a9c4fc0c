package cn.pelvidor.cashier.widget

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.widget.printer.ui.PrinterManageFragment
import cn.pelvidor.cashier.widget.printer.ui.PrinterManagerActivity
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.router.TheRouterPath
import cn.pelvidor.lib.common.service.FindPrinterService
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.widget.export.WidgetService
import cn.telveza.lcpos.template.pkg.R
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
}
