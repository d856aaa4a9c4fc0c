package cn.pelvidor.cashier.retail.pkg

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import cn.pelvidor.cashier.launcher.app.CashierApp
import cn.pelvidor.cashier.init.InitTestBase
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.task.ConfigureDownloadWorker
import cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity
import cn.pelvidor.cashier.retail.pkg.ui.home.HomeFragment
import cn.pelvidor.cashier.retail.pkg.engine.PromotionManager
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.cashier.CashierActivity
import cn.pelvidor.cashier.retail.pkg.ui.cashier.HostFragment
import cn.pelvidor.cashier.retail.pkg.ui.cashier.ICashController
import cn.pelvidor.cashier.retail.pkg.ui.cashier.ScanCashFragment
import cn.pelvidor.cashier.retail.pkg.ui.settlement.CashPayActivity
import cn.pelvidor.cashier.retail.pkg.ui.settlement.SettlementHomeActivity
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import com.blankj.utilcode.util.Utils
import com.liulishuo.filedownloader.FileDownloadMessageStation
import com.liulishuo.filedownloader.FileDownloadServiceProxy
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.download.CustomComponentHolder
import com.liulishuo.filedownloader.services.BaseFileServiceUIGuard
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.PromotionEndpoints
import stubserver.RetailDataEndpoints
import stubserver.StubServer

/** The app logged in as demo (store S2001) on the stand-in server through the login screen, with an empty retail database; [sync] runs the home screen's sync. */
@RunWith(RobolectricTestRunner::class)
abstract class RetailDataTestBase {
    lateinit var server: StubServer
    /** What the login opened the home screen with. */
    lateinit var homeIntent: Intent
    val app: CashierApp get() = ApplicationProvider.getApplicationContext()
    val db: AppDataBase get() = AppDataBase.database

    @Before
    fun signIn() {
        Utils.init(app)
        // WorkManager keeps its instance in statics: each test's app gets its own.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        RetailDataEndpoints.reset(); PromotionEndpoints.activities.clear()
        // An earlier test's sync left its member levels in the cache's memory: this test's app has none until it syncs.
        MemberCache.clear()
        // Checkout sessions live in a process-wide manager: an earlier test's pricing must not hold this one's.
        cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager.closeAll()
        server = StubServer().start()
        AppDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The printers too are this test's own: none bound in an earlier test gets this one's receipts or has the home screen connect to it.
        DeviceDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        thread { db.clearAllTables(); DeviceDataBase.database.clearAllTables() }.join()
        // Robolectric binds no service by itself: the downloader's service is bound in-process, as Android would.
        FileDownloader.setup(app)
        // The downloader keeps its UI batches, service connection and database in statics, from an earlier test's app and looper: this test's app starts them anew.
        FileDownloadMessageStation.getImpl().let { st -> listOf("disposingList", "waitingQueue").forEach { (field(st, it).get(st) as MutableCollection<*>).clear() } }
        CustomComponentHolder.getImpl().let { field(it, "database").set(it, null) }
        // The service is created without idling the looper, and bound before the old connection is dropped: a download of an
        // earlier test that binds again then gets this service, never a null binder (whose connection fails when the looper idles).
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).get().apply { onCreate() }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, service.javaClass), service.onBind(Intent()))
        FileDownloadServiceProxy.getImpl().let { field(it, "handler").get(it) }.let { g -> field(g, "service", BaseFileServiceUIGuard::class.java).set(g, null) }
        // In one process the service and the app share one message flow, and the service's new handler has just taken it over: the app's side gets it back.
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
        InitTestBase.pointAt(server)
        homeIntent = InitTestBase.logIn()
    }

    /** The home screen the login opens, once its sync has ended: the catalogue, then pay modes, receipt templates, store and promotions, and the promotions engine up. */
    fun sync(): RetailHomeActivity = Robolectric.buildActivity(RetailHomeActivity::class.java, homeIntent).setup().get().also {
        awaitWork("PRODUCT_TASK")
        awaitWork(ConfigureDownloadWorker::class.java.name, byTag = true)
        // The worker has launched its engine reload on PromotionManager's own scope (none when the script it kept is the server's and an engine
        // is up); the reload switches engines off the main thread, and an engine up before its switch begins is an earlier test's.
        runUntil { engineLoads() == 0 && PromotionManager.isInitialized() }
    }

    /** The engine loads and reloads still running on PromotionManager's scope. */
    private fun engineLoads() = (field(PromotionManager, "managerScope").get(PromotionManager) as CoroutineScope).coroutineContext[Job]!!.children.count { it.isActive }

    /** The home screen's home tab, once shown. */
    fun homeTab(a: RetailHomeActivity = Robolectric.buildActivity(RetailHomeActivity::class.java, homeIntent).setup().get()): HomeFragment {
        runUntil { a.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        return a.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
    }

    /** What the home tab's quick cash button starts after the sync (with the synced no-code product 999999), with the promotions engine up. */
    fun quickCashIntent(): Intent {
        val f = homeTab(sync())
        f.requireView().findViewById<View>(R.id.v_quick_cashier)!!.performClick()
        runUntil { shadowOf(f.requireActivity()).peekNextStartedActivity() != null }
        return shadowOf(f.requireActivity()).nextStartedActivity
    }

    /** Idles the main looper, its clock running, until [done], for at most 15 s. */
    fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The desk in [mode] after the home screen's sync, with the promotions engine up. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> desk(mode: Int, intent: Intent? = null): T {
        sync()
        XCache.cashMode = mode
        return opened(intent)
    }

    /** The desk that a cashier screen started with [intent] shows, in the mode the cache holds. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> opened(intent: Intent?): T {
        val a = Robolectric.buildActivity(CashierActivity::class.java, intent).setup().get()
        val host = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        runUntil { host.childFragmentManager.primaryNavigationFragment !is HostFragment }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    val ICashController.cart get() = cashViewModel().getCurrentCheckoutState()?.rawProducts.orEmpty()

    /** The cart's payable amount once pricing has settled. */
    val ICashController.payable get() = cashViewModel().getCurrentCheckoutState()?.takeIf { it.pricingStatus.name == "READY" }?.quote?.payableAmount

    /** A desk sale: 矿泉水 ×2 and 面包 scanned (满3减1 off the 9.50) and paid with 10 in cash; its order number once uploaded. */
    fun cashSale(): String {
        PromotionEndpoints.reset()
        val f = desk<ScanCashFragment>(0)
        // Each scan adds to the cart of the state the list is drawn from, which trails the session.
        f.handleScanResult("6901234567890"); runUntil { f.cart.size == 1 && f.shopAdapter().items.size == 1 }
        f.handleScanResult("6901234567890"); runUntil { f.cart.singleOrNull()?.amount?.toInt() == 2 && f.shopAdapter().items.singleOrNull()?.amount?.toInt() == 2 }
        f.handleScanResult("6901234567891"); runUntil { f.cart.size == 2 && f.payable != null }
        f.toCashierDesk()
        val toDesk = shadowOf(f.requireActivity()).nextStartedActivity
        val desk = Robolectric.buildActivity(SettlementHomeActivity::class.java, toDesk).setup().get()
        desk.clickPayRow(PayMode.CASH)
        val toCash = shadowOf(desk).nextStartedActivity
        val cash = Robolectric.buildActivity(CashPayActivity::class.java, toCash).setup().get()
        cash.binding.etInput.setText("10"); cash.binding.etInput.comfirmEventListener!!.invoke()
        runUntil { cash.isFinishing }
        shadowOf(desk).receiveResult(toCash, shadowOf(cash).resultCode, shadowOf(cash).resultIntent)
        runUntil { desk.isFinishing }
        shadowOf(f.requireActivity()).receiveResult(toDesk, shadowOf(desk).resultCode, shadowOf(desk).resultIntent)
        runUntil { RetailDataEndpoints.orders.size == 1 }
        return RetailDataEndpoints.orders.keys.single()
    }

    /** Clicks the pay desk's row of [mode] once the synced pay modes show. */
    fun SettlementHomeActivity.clickPayRow(mode: PayMode) {
        val rv = binding.rvPayMode
        // Opening the desk reprices the cart off the main thread, and a row pays only once that price has settled.
        runUntil { rv.adapter?.itemCount == 5 && viewModel.getCheckoutState()?.pricingStatus?.name == "READY" }
        val i = (0 until 5).first { (rv.adapter as com.drake.brv.BindingAdapter).getModel<CombinePayMode>(it).mode == mode }
        rv.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); InitTestBase.resetClicks() // past the fast-click windows
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ll_root)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun field(o: Any, name: String, cls: Class<*> = o.javaClass) = cls.getDeclaredField(name).apply { isAccessible = true }

    /** The test's work (a sync it started) ends with it, so none of it runs on into the next test's app. */
    @After
    fun stopServer() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        server.stop()
    }

    fun <T> io(block: suspend () -> T): T = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }

    /** Idles the main looper until [runs] runs of the unique work [name] (or of the tag) have ended, for at most 20 s; the last one's state. */
    fun awaitWork(name: String, runs: Int = 1, byTag: Boolean = false): WorkInfo.State {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            val infos = WorkManager.getInstance(app).run { if (byTag) getWorkInfosByTag(name) else getWorkInfosForUniqueWork(name) }.get()
            val state = infos.lastOrNull()?.state.takeIf { infos.size >= runs && infos.all { it.state.isFinished } }
            if (state != null) return state
            check(System.currentTimeMillis() < end) { "work $name still $state" }
            Thread.sleep(10)
        }
    }

    /** Idles the main looper until the upload worker (on WorkManager's threads, posting from an IO thread) has sent each of [orderNos]: the stand-in holds it and Room marks it uploaded ("3"), for at most 15 s. */
    fun awaitUploaded(vararg orderNos: String) = runUntil { orderNos.all { it in RetailDataEndpoints.orders && io { db.xOrderDao().findByOrderNo(it) }.localStatus == "3" } }
}
