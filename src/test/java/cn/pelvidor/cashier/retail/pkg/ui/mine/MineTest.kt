/*
 * Robolectric tests for the home screen's third pager page, the settings screen, the cashier-mode
 * screen, electronic-receipt opening and the keypad test screen. Each test builds an activity,
 * taps views with the base class's click helper and then reads the results. The results are
 * checked in XCache, InitCache, WorkManager, the latest toast, the application's started-activity
 * queue and the records MineEndpoints keeps on the test server. started() removes the intent it
 * reads from that queue, so the tests empty the queue before any tap whose launch they then check.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import cn.pelvidor.cashier.init.pkg.net.repository.refreshLoginToken
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity
import cn.pelvidor.cashier.retail.pkg.ui.cashier.ScanCashFragment
import cn.pelvidor.cashier.retail.pkg.ui.cashier.TouchCashFragment
import cn.pelvidor.cashier.retail.pkg.ui.test.TestActivity
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.widget.keyboard.KeyCodeUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.MineEndpoints

class MineTest : MineTestBase() {
    /**
     * Reads and removes the next launch intent recorded by the shadow application, so two calls
     * return two different launches; null once the queue is empty.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Searches the activity's own fragments plus one level of their child fragments and returns
     * the first of type T; first() throws if no such dialog is showing.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T =
        (supportFragmentManager.fragments + supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }).filterIsInstance<T>().first()

    @Test
    fun mineTabShowsTheStoreOpensSettingsSyncsAndExits() {
        val home = Robolectric.buildActivity(RetailHomeActivity::class.java).setup().get()
        // Page 2 is the pager's third page; its fragment and view appear only after the main
        // looper runs, hence the wait below.
        home.requireViewById<ViewPager2>(R.id.mainViewpager).currentItem = 2
        until { home.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        val mine = home.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
        assertEquals("一号店", mine.requireViewById<TextView>(R.id.tv_store_name).text.toString())
        assertEquals("demo", mine.requireViewById<TextView>(R.id.role_name).text.toString())
        // Empties the launches made while the home was set up, so the next started() reads only
        // the launch caused by the settings row.
        while (started() != null) Unit
        click(mine.requireViewById(R.id.st_shezhi))
        assertEquals(SettingActivity::class.java.name, started())
        // Data sync: products first, then the orders once the product work has ended (the home's own sync has ended first).
        awaitWork("PRODUCT_TASK")
        click(mine.requireViewById<View>(R.id.st_tongbu).requireViewById(R.id.btn_event))
        assertEquals("开始同步数据", toast())
        // Unique work under the name PRODUCT_TASK must exist once the sync row's button has been
        // tapped.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("PRODUCT_TASK").get().isNotEmpty())
        // Exit: confirming hands over the shift if one is open and logs out, ending the session on the server.
        val token = InitCache.token
        click(mine.requireViewById(R.id.ll_exit))
        // tvEnter is the NoticeDialog's confirm button; the dialog may sit in a child fragment
        // manager, which dialog() also searches.
        click(home.dialog<cn.pelvidor.lib.common.dialog.NoticeDialog>().requireView().requireViewById(cn.pelvidor.lib.common.R.id.tvEnter))
        until { InitCache.loginInfo == null }
        InitCache.token = token
        // The restored old token must now be refused with 401, which shows the server ended the
        // session and not just the app.
        assertEquals(401, io { refreshLoginToken().await() }.code)
    }

    @Test
    fun settingsWriteTheCacheSetUpTheScannerAndUploadTheLogs() {
        // All three flags start true, so each change made on the screen can be seen as a flip to
        // false.
        XCache.isAutoPay = true; XCache.isMainOpenScanner = true; XCache.isOpenScanner = true
        val s = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Lets the screen bind its rows from the cache before the switch is tapped.
        idle()
        click(s.requireViewById<View>(R.id.so_zdhqzf).requireViewById<CompoundButton>(R.id.switch_button))
        assertFalse(XCache.isAutoPay)
        // Scanner setup: the home toggle is turned off and saved.
        click(s, R.id.so_smjg)
        val scanner = s.dialog<cn.pelvidor.cashier.retail.pkg.ui.mine.dialog.ScannerSettingDialog>().requireView()
        // ll_home changes only the dialog's state; nothing reaches XCache until tv_save is tapped.
        click(scanner.requireViewById(R.id.ll_home)); click(scanner.requireViewById(R.id.tv_save))
        assertFalse(XCache.isMainOpenScanner)
        assertEquals("开单收银", s.requireViewById<View>(R.id.so_smjg).requireViewById<TextView>(R.id.tv_scan_desc).text.toString())
        // Log upload: the logs are zipped, kept by the OSS stand-in and announced on the webhook.
        File(PathUtils.getInternalAppCachePath() + "/logs/app.log").apply { parentFile!!.mkdirs() }.writeText("log line")
        click(s, R.id.so_rzss)
        // The upload finishes off the main thread, so the webhook list is polled until a message
        // arrives.
        until { MineEndpoints.webhook.isNotEmpty() }
        assertTrue(MineEndpoints.webhook[0].contains("POS-u1") && MineEndpoints.webhook[0].contains("android-log/POS-u1.zip"))
        // The uploaded zip must land non-empty under filesDir/oss with the same key the webhook
        // message names.
        assertTrue(File(app.filesDir, "oss/android-log/POS-u1.zip").length() > 0)
        // The electronic receipt has never been opened here: its row leads to the first-open screen.
        while (started() != null) Unit
        click(s, R.id.so_dzxp)
        assertEquals(OpenElectronicReceiptActivity::class.java.name, started())
    }

    /** The desk that the home tab's 开单收银 opens. */
    private fun cashierDesk(home: RetailHomeActivity): Fragment {
        // Empties earlier launches so the intent read below belongs to this tap.
        while (started() != null) Unit
        click(homeTab(home).requireView().requireViewById(R.id.v_cashier))
        // opened turns the captured launch intent into the desk fragment that the callers check.
        return opened(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun cashierModeAndFirstElectronicReceiptOpening() {
        // With cashMode 0 the desk must open as ScanCashFragment.
        XCache.cashMode = 0
        val home = sync()
        assertTrue(cashierDesk(home) is ScanCashFragment)
        val mode = Robolectric.buildActivity(CashierModeSettingActivity::class.java).setup().get()
        // Picking tv_dianxuan and confirming must store cashMode 1 and finish with RESULT_OK.
        click(mode, R.id.tv_dianxuan); click(mode, R.id.tv_confirm)
        assertEquals(1, XCache.cashMode)
        assertEquals(Activity.RESULT_OK, shadowOf(mode).resultCode)
        // The same entry now opens TouchCashFragment, so the desk type is read from cashMode each
        // time it opens.
        assertTrue(cashierDesk(home) is TouchCashFragment)
        val open = Robolectric.buildActivity(OpenElectronicReceiptActivity::class.java).setup().get()
        click(open, R.id.tv_open)
        // The screen finishes only after its server call returns, so the checks below wait for
        // that.
        until { open.isFinishing }
        assertTrue(XCache.isOpenElectronicReceipt)
        // The server's function record for key M1001/DZXP must show status 1.
        assertEquals(1, MineEndpoints.functions["M1001/DZXP"]!!["status"])
    }

    @Test
    fun keypadTestScreenTypesIntoItsInput() {
        val t = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        idle()
        // The input must hold focus for the keypad's keys to type into it.
        val input = t.requireViewById<TextView>(R.id.input).apply { requestFocus() }
        val keys = t.requireViewById<androidx.recyclerview.widget.RecyclerView>(cn.pelvidor.lib.common.R.id.rv_key)
        // Each key's adapter position comes from KeyCodeUtils.key15Items; the !! throws if that
        // row has not been laid out.
        listOf("1", "2").forEach { k -> click(keys.findViewHolderForAdapterPosition(KeyCodeUtils.key15Items().indexOfFirst { it.key == k })!!.itemView) }
        assertEquals("12", input.text.toString())
        click(t.requireViewById<View>(cn.pelvidor.lib.common.R.id.btn_confirm))
        // The confirm key's toast is the only effect this screen shows.
        assertEquals("确定", toast())
    }
}
