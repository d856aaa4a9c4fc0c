package cn.pelvidor.cashier.retail.pkg.webview

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import cn.pelvidor.cashier.retail.pkg.ui.home.entity.h5Page
import cn.pelvidor.cashier.retail.pkg.ui.mine.MineTestBase
import cn.pelvidor.lib.common.devices.scanner.BarcodeScannerManager
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.widget.CommonActivityContract
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewTest : MineTestBase() {
    /**
     * The served page run in Rhino (Robolectric's WebView runs no script): `window.nativeJs` hands each call to the
     * app's JS interface, and whatever the app evaluates in the WebView is evaluated in the page.
     */
    inner class Page(private val webView: WebView) {
        private val cx: Context = Context.enter().apply { optimizationLevel = -1 }
        private val scope = cx.initStandardObjects()
        private val native = shadowOf(webView).getJavascriptInterface("nativeJs") as WebViewDelegate.AndroidToJs
        private var seen: String? = null

        init {
            ScriptableObject.putProperty(scope, "host", Context.javaToJS(this, scope))
            eval("var window = this; var els = {}; var document = { getElementById: function (id) { return els[id] || (els[id] = { textContent: '' }); } };" +
                "window.nativeJs = { execute: function (a, b, c) { host.execute(String(a), String(b), String(c)); } };")
        }

        fun execute(action: String, args: String, callback: String) { native.execute(action, args, callback); pump() }

        /** Evaluates in the page what the app last evaluated in the WebView, when that is new. */
        fun pump() {
            idle()
            val js = shadowOf(webView).lastEvaluatedJavascript
            if (js != null && js != seen) { seen = js; eval(js) }
        }

        fun eval(js: String): Any? = cx.evaluateString(scope, js, "page", 1, null)
        fun text(id: String) = eval("document.getElementById('$id').textContent").toString()
    }

    @Test
    fun aServedPageCallsTheBridgeAndGetsAnswersAndScans() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        h5Page(from, Api.WEB_GOODS_MANAGE, "商品")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idle()
        val webView = activity.requireViewById<android.view.ViewGroup>(cn.pelvidor.lib.common.R.id.clWebContainer).getChildAt(0) as WebView
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals(server.url + "/goodsH5/index.html#/pGoods/storeGoods", url)
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        val page = Page(webView)
        Regex("(?s)<script>(.*?)</script>").findAll(html).forEach { page.eval(it.groupValues[1]) }
        // The page has loaded: the app injects its bridge, which tells the page it is ready.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        page.eval(shadowOf(webView).lastEvaluatedJavascript!!)
        assertTrue(page.text("info"), page.text("info").contains("\"merchant_no\":\"M1001\"") && page.text("info").contains("\"terminal_no\":\"T-u1\""))
        assertTrue(page.text("sign").matches(Regex("[0-9a-fA-F]{32}")))
        assertEquals("0:1", page.text("canIUse"))
        // A bridge action the page asks for that the app doesn't have.
        assertEquals("100:方法不存在", page.text("unknown"))
        // A hardware scan reaches the page.
        BarcodeScannerManager.dispatchScanResult("6901234567892"); page.pump()
        assertEquals("6901234567892", page.text("scan"))
        // The page asks for a scan: the scanner screen opens and its result comes back on the page's callback.
        page.eval("scan('sass_scan_single')")
        val scanner = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(CommonActivityContract.resultKey, "6920000000001"))
        page.pump()
        assertEquals("6920000000001", page.text("scan"))
        Context.exit()
    }

    @Test
    fun aLinkOffTheH5SiteIsNotOpenedWithTheBridge() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        h5Page(from, Api.WEB_GOODS_MANAGE, "商品")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val webView = activity.requireViewById<android.view.ViewGroup>(cn.pelvidor.lib.common.R.id.clWebContainer).getChildAt(0) as WebView
        val client = shadowOf(webView).webViewClient
        // A link to another page of the H5 site opens in the WebView, one to another site doesn't.
        assertFalse(client.shouldOverrideUrlLoading(webView, Api.WEB_STOCK))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.example.com/"))
    }
}
