package cn.pelvidor.cashier.widget

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.widget.printer.ui.PrinterManagerActivity
import cn.pelvidor.lib.common.router.TheRouterPath
import cn.telveza.lcpos.template.pkg.R
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.PrintEndpoints

class PrinterManageTest : PrinterTestBase() {

    /** Settings → print management: the route opens the list of Room's LAN printers and the server's cloud printers. */
    fun openManage(): PrinterManagerActivity {
        TheRouter.build(TheRouterPath.PRINTER_MANAGER_ACTIVITY).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(PrinterManagerActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun listsLocalAndCloudPrinters() {
        save(lanDevice())
        PrintEndpoints.devices.getOrPut("") { mutableListOf() } += mutableMapOf<String, Any?>("deviceId" to "PD9", "deviceName" to "后厨云", "connectionType" to "3", "deviceSn" to "123456789", "deviceSubType" to "1", "devicePrintWidth" to 2)
        val a = openManage()
        val rv = a.requireViewById<RecyclerView>(R.id.rv_adapted_printers)
        until { (rv.adapter?.itemCount ?: 0) == 2 }
        idle()
        val shown = a.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("前台", "后厨云")))
    }
}
