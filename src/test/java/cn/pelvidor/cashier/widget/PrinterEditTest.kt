/*
 * Renames saved printers on the edit screen reached from print management and checks where each
 * new name lands. `rename` waits for the list, opens row `row`, waits until the form shows the
 * loaded name, types the new one, and then saves. LAN and Bluetooth renames must reach Room. A
 * cloud rename must reach both the stub server and Room, or show the server's refusal while the
 * form stays open.
 */
package cn.pelvidor.cashier.widget

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.ui_new.printer.PrinterEditActivity
import cn.pelvidor.cashier.widget.printer.ui.PrinterManagerActivity
import cn.pelvidor.lib.base.util.ClickUtil
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.telveza.lcpos.template.pkg.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.PrintEndpoints

class PrinterEditTest : PrinterTestBase() {

    /** Print management (listing [rows] printers) → "set" on row [row] → the edit screen of that printer, renamed to [name] and saved once its form (brand list included) has loaded. */
    private fun rename(row: Int, name: String, rows: Int = 3, saved: Boolean = true): Activity {
        val manage = Robolectric.buildActivity(PrinterManagerActivity::class.java).setup().get()
        val rv = manage.requireViewById<RecyclerView>(R.id.rv_adapted_printers)
        // With the default of 3, the list holds the LAN, Bluetooth and cloud printers.
        until { rv.adapter?.itemCount == rows }
        click(rv, row, R.id.tv_set)
        val a = Robolectric.buildActivity(PrinterEditActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Waiting for the loaded name stops the name loaded later from overwriting the typed one.
        until { a.findViewById<TextView>(R.id.tvSave)?.text == "确认修改" && a.requireViewById<TextView>(R.id.etPrinterName).text.isNotEmpty() }
        a.requireViewById<TextView>(R.id.etPrinterName).text = name
        // Save is tapped only after the form has the new name and reports the save button enabled.
        a.form { it.printerName == name && it.isAddBtnEnable().first }
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        a.requireViewById<android.view.View>(R.id.tvSave).performClick()
        // A refused save leaves the screen open, so the caller passes `saved = false` and the test
        // does not wait for it to finish.
        if (saved) until { a.isFinishing }
        return a
    }

    @Test
    fun editLanBluetoothAndCloudPrinters() {
        save(lanDevice(), PrintDevice(deviceName = "蓝牙", connectionType = "4", deviceIp = "00:11:22:AA:BB:CC", deviceSubType = "1", devicePrintWidth = 1,
            paperLinesNum = "3", paperCutType = "0").apply { id = "B1" })
        cloud()
        rename(0, "吧台")
        assertEquals("吧台", runBlocking { dao.findByDeviceId("L1") }!!.deviceName)
        rename(1, "蓝牙2")
        // The Bluetooth printer keeps its paper lines value of "3", so a rename leaves the other
        // fields as they were.
        assertEquals(listOf("蓝牙2", "3"), runBlocking { dao.findByDeviceId("B1") }!!.run { listOf(deviceName, paperLinesNum) })
        rename(2, "后厨2")
        // A cloud rename goes to the server binding and also to the Room row PD9.
        assertEquals("后厨2", PrintEndpoints.devices["M1001"]!!.single()["deviceName"])
        assertEquals("后厨2", runBlocking { dao.findByDeviceId("PD9") }!!.deviceName)
    }

    /** A cloud printer renamed to the name of one bound on another till: the server refuses, its message shows and the form stays open. */
    @Test
    fun aCloudRenameTheServerRefusesStaysOnTheForm() {
        cloud()
        // PD10 exists only on the server, so the list shows two rows with PD9 first.
        PrintEndpoints.devices["M1001"]!! += mutableMapOf<String, Any?>("deviceId" to "PD10", "deviceName" to "二楼", "connectionType" to "3", "deviceSubType" to "1")
        val a = rename(0, "二楼", rows = 2, saved = false)
        until { toast() == "打印机名称已存在" }
        assertFalse(a.isFinishing)
        // Room keeps the old name after the server refuses.
        assertEquals("后厨云", runBlocking { dao.findByDeviceId("PD9") }!!.deviceName)
    }
}
