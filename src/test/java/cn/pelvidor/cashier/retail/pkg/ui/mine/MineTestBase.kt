package cn.pelvidor.cashier.retail.pkg.ui.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.pelvidor.cashier.retail.pkg.RetailDataTestBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.lib.base.util.ClickUtil
import cn.pelvidor.lib.common.mmkv.HttpUrlCache
import com.google.gson.Gson
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.RetailDataEndpoints

/** Logged in as for the retail data tests, plus the log webhook on the stand-in server. */
abstract class MineTestBase : RetailDataTestBase() {
    @Before
    fun mineSetup() {
        HttpUrlCache.webhookUrl = server.url + "/cgi-bin/webhook/send?key=test"
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [ok] holds, for at most 10 s. */
    fun until(ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (ok()) return
            check(System.currentTimeMillis() < end) { "timed out, last toast: ${toast()}" }
            Thread.sleep(10)
        }
    }

    /** Clicks as a user would, later than any earlier click (the app drops a second click within 500 ms). */
    fun click(v: View) {
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        v.performClick(); idle()
    }

    fun click(a: Activity, id: Int) = click(a.requireViewById<View>(id))

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let(::texts)?.joinToString()

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The server's receipt templates as the app stores them. */
    fun serverTemplates(): List<XPrintTemplate> = RetailDataEndpoints.templates.map { Gson().fromJson(Gson().toJson(it), XPrintTemplate::class.java) }
}
