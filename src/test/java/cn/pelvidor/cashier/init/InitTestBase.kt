package cn.pelvidor.cashier.init

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.pelvidor.cashier.base.SettingApi
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.db.InitDataBase
import cn.pelvidor.cashier.init.pkg.ext.passwordPublicKey
import cn.pelvidor.cashier.init.pkg.ui.login.LoginActivity
import cn.pelvidor.cashier.launcher.app.CashierApp
import cn.pelvidor.lib.base.util.ClickUtil
import cn.pelvidor.lib.common.extension.lastNavTime
import cn.pelvidor.lib.common.mmkv.HttpUrlCache
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.ext.NetWorkExt
import cn.pelvidor.lib.common.router.TheRouterPath
import cn.pelvidor.retail.export.RetailService
import com.blankj.utilcode.util.Utils
import com.therouter.TheRouter
import java.util.ServiceLoader
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.SaasEndpoints
import stubserver.StubServer

/** The app pointed at an in-process stand-in server, as the server-address screen and the RSA settings do. */
@RunWith(RobolectricTestRunner::class)
abstract class InitTestBase {
    lateinit var server: StubServer
    lateinit var home: String
    val app: CashierApp get() = ApplicationProvider.getApplicationContext()

    /** Stands in for the retail part's cache service while that part is not in the build. */
    object Retail : RetailService {
        override suspend fun clearCache() = InitCache.clear()
        override fun stopTask() {}
    }

    @Before
    fun startServer() {
        // What utilcodex's provider does in the merged manifest: Utils.getApp() is this test's app.
        Utils.init(app)
        server = StubServer().start()
        pointAt(server)
        // The retail home screen is the retail part's: while that is not in the build, its route ends in a plain activity.
        home = runCatching { Class.forName("cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity").name }
            .getOrElse { TheRouter.addRoute(TheRouterPath.RETAIL_HOME_ACTIVITY, Activity::class.java); Activity::class.java.name }
        if (runCatching { ServiceLoader.load(RetailService::class.java).first() }.isFailure) TheRouter.addServiceProvider(RetailService::class.java) { Retail }
        resetClicks()
        InitCache.loginInfo = null
        InitCache.token = ""
    }

    companion object {
        /** A click or a navigation right after the last one (of an earlier test) must not count as a double one. */
        fun resetClicks() {
            ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
            lastNavTime = 0L
        }

        /** Points the app at [server] with the server-address and RSA settings (README), with no saved accounts. */
        fun pointAt(server: StubServer) {
            HttpUrlCache.loginUrl = server.url
            // SettingApi builds its print URLs once a process (the app relaunches to change servers): an earlier test's go to this server.
            SettingApi::class.java.declaredFields.filter { it.type == String::class.java }.forEach { it.isAccessible = true; it.set(null, (it.get(null) as String).replace(Regex("^.*?(?=/open/)"), server.url)) }
            NetWorkExt.publicKey = SaasEndpoints.publicKey
            NetWorkExt.privateKey = SaasEndpoints.privateKey
            passwordPublicKey = SaasEndpoints.publicKey
            InitDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
            thread { InitDataBase.getDatabase().clearAllTables() }.join()
        }

        /** Logs in as [account] (password 123456) on the login screen, as a user types it, picking its [user]th user where it has several; the intent the login opens the home screen with. */
        fun logIn(account: String = "demo", user: Int = -1): Intent {
            val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            val end = System.currentTimeMillis() + 10_000
            // The screen fills in the last saved account, read from Room on the view model's scope (main thread): typed before that lands, ours would be overwritten and that account logged in.
            val last = runBlocking { InitDataBase.getDatabase().accountDao().findAllAccounts() }.firstOrNull()?.accountNo
            while (last != null && a.requireViewById<TextView>(R.id.et_account).text.toString() != last) {
                check(System.currentTimeMillis() < end) { "last account not filled in" }
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
            }
            resetClicks()
            a.requireViewById<TextView>(R.id.et_account).setText(account)
            a.requireViewById<TextView>(R.id.et_password).setText("123456")
            a.requireViewById<View>(R.id.tv_login).performClick()
            var step = if (user < 0) 2 else 0
            while (!a.isFinishing) {
                check(System.currentTimeMillis() < end) { "login failed: ${toast()}" }
                // The user picked from the account's users, then the switch of merchant or store confirmed.
                if (step == 0) a.findViewById<RecyclerView>(R.id.rv)?.apply { measure(0, 0); layout(0, 0, 800, 1600) }?.findViewHolderForAdapterPosition(user)?.let { resetClicks(); it.itemView.performClick(); step = 1 }
                else if (step == 1) a.findViewById<View>(R.id.tv_confirm)?.takeIf { it.isShown }?.let { resetClicks(); it.performClick(); step = 2 }
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
            }
            resetClicks()
            return shadowOf(ApplicationProvider.getApplicationContext<CashierApp>()).run { nextStartedActivity.also { clearNextStartedActivities() } }
        }

        /** Text of the latest toast (the app's toasts carry their text in a custom view). */
        fun toast(): String? = ShadowToast.getLatestToast()?.view?.let(::texts)?.joinToString()

        private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
    }

    @After
    fun stopServer() = server.stop()

    fun openLogin(): Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done], for at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out, last toast: ${toast()}" }
            idle()
            Thread.sleep(5)
        }
    }

    fun Activity.type(id: Int, text: String) = requireViewById<TextView>(id).setText(text).also { idle() }
    fun Activity.click(id: Int) = requireViewById<View>(id).performClick().also { idle() }
    fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** The holder at [position] after a layout pass (the test clock runs no frames by itself). */
    fun RecyclerView.holder(position: Int) = apply { measure(0, 0); layout(0, 0, 800, 1600) }.findViewHolderForAdapterPosition(position)

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}

/** A screen's private view model (`private val viewModel by ...ViewModel()`), read through its delegate. */
@Suppress("UNCHECKED_CAST")
fun <T> androidx.fragment.app.Fragment.vm(): T = (javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value as T
