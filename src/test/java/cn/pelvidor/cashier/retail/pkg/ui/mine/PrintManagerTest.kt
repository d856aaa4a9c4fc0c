/*
 * Tests the receipt-template part of print management. Before each test a second type-1 template,
 * TP2, is added to the server's list. The tests store the server templates in the local database
 * and open TicketTemplateActivity through PrintManagerActivity. Applying a template from its
 * operation dialog is checked against both the local templatePrintStatus values and the server's
 * copy. A template id the server refuses must leave every local status as it was. Each helper
 * polls with until, because rows and server answers arrive only after the looper runs.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.mine.dialog.TemplateOperationDialog
import cn.pelvidor.cashier.retail.pkg.ui.mine.template.TemplatePreviewActivity
import cn.pelvidor.cashier.retail.pkg.ui.mine.template.TicketTemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import stubserver.MineEndpoints
import stubserver.RetailDataEndpoints

class PrintManagerTest : MineTestBase() {
    /** A second receipt template on the server: only the store name, with the template's own text. */
    @Before
    fun secondTemplate() {
        // TP2 starts with status "2"; once applied, the test expects it to turn to "1" and TP1 to
        // "2", so "1" marks the template in use.
        RetailDataEndpoints.templates += mapOf("id" to "TP2", "tenantId" to "M1001", "templateType" to "1", "templateName" to "简洁模板", "templatePrintStatus" to "2",
            "content" to """{"data":[{"key":"storeName","checked":true,"content":"一号店"}]}""")
    }

    /**
     * Maps the id of each local type-"1" template to its status; this feeds both the row-count
     * wait and the status checks.
     */
    private fun status() = io { db.xPrintTemplateDao().loadAll("1") }.associate { it.id to it.templatePrintStatus }

    /** Opens the receipt templates from print management, as the home grid's entry does. */
    private fun openTemplates(): TicketTemplateActivity {
        val pm = Robolectric.buildActivity(PrintManagerActivity::class.java).setup().get()
        idle()
        // Empties older launches so the next read belongs to the printer-manager tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        click(pm, R.id.so_dyjgl)
        // The printer manager lives in another module, so it is checked by its class name as a
        // string.
        assertEquals("cn.pelvidor.cashier.widget.printer.ui.PrinterManagerActivity", shadowOf(app).nextStartedActivity?.component?.className)
        click(pm, R.id.so_pjmb)
        // Opening the receipt templates must clear the home grid's new tag.
        assertFalse(XCache.isShowHomeNewTag)
        // The activity is built from the captured intent so it gets the extras that print
        // management put in it.
        val tt = Robolectric.buildActivity(TicketTemplateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The list counts as loaded once it holds as many rows as the local database has type-"1"
        // templates.
        until { tt.requireViewById<RecyclerView>(R.id.rv_bill_template).adapter?.itemCount == status().size }
        return tt
    }

    private fun item(tt: TicketTemplateActivity, id: String, view: Int): View {
        val rv = tt.requireViewById<RecyclerView>(R.id.rv_bill_template)
        var item: View? = null
        // The row is found by template id in the adapter's models, not by position, so the grid's
        // layout order does not matter.
        until {
            val models = (rv.adapter as com.drake.brv.BindingAdapter).models.orEmpty()
            val position = models.indexOfFirst { (it as XPrintTemplate).id == id }
            // The screen lays the grid out; a row off screen is scrolled to and read after the next idle.
            item = rv.findViewHolderForAdapterPosition(position)?.itemView
            // If the row exists but is not bound, the list is scrolled to it and the next poll,
            // after an idle, picks up its holder.
            if (item == null && position >= 0) rv.scrollToPosition(position)
            item != null
        }
        // The !! cannot throw here, because until returns only once item is non-null.
        return item!!.requireViewById(view)
    }

    /** The template's 更多 → 设为当前模板. */
    private fun apply(tt: TicketTemplateActivity, id: String) {
        click(item(tt, id, R.id.tv_operation))
        // The operation dialog is a child fragment of a fragment in the activity, so only the
        // child managers are searched.
        val dialog = tt.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TemplateOperationDialog>().first()
        click(dialog.requireView().requireViewById(R.id.tv_set_template))
    }

    @Test
    fun templatesAreListedAppliedOnTheServerAndLocallyAndPreviewed() {
        // Seeds the database with the same templates the server holds, so local and server
        // statuses start out equal.
        io { db.xPrintTemplateDao().insert(serverTemplates().toMutableList()) }
        val tt = openTemplates()
        apply(tt, "TP2")
        // After applying TP2, exactly one template is in use locally.
        until { status() == mapOf("TP1" to "2", "TP2" to "1") }
        // The server's record for TP2 is updated as well.
        assertEquals("1", RetailDataEndpoints.templates.first { it["id"] == "TP2" }["templatePrintStatus"])
        click(item(tt, "TP2", R.id.tv_preview))
        val preview = Robolectric.buildActivity(TemplatePreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The preview fills its shop name from the template content's storeName entry, which the
        // test server has as 一号店.
        until { preview.requireViewById<TextView>(R.id.tv_shop_name).text.toString() == "一号店" }
        assertEquals("小票模板-结账单 58mm", preview.requireViewById<TextView>(R.id.tv_template_desc).text.toString())
    }

    @Test
    fun aTemplateTheServerRefusesStaysUnused() {
        // T9 is a local-only copy of the second server template, status "2" included, under an id
        // the server does not know.
        io { db.xPrintTemplateDao().insert((serverTemplates() + serverTemplates()[1].copy(id = "T9", templateName = "已删除模板")).toMutableList()) }
        val tt = openTemplates()
        apply(tt, "T9")
        until { "T9" in MineEndpoints.refused }
        // Once the server has refused T9, TP1 stays in use and T9 keeps the "2" it was copied
        // with.
        assertEquals(mapOf("TP1" to "1", "TP2" to "2", "T9" to "2"), status())
    }
}
