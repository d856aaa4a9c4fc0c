/*
 * Handles the "webScanInfo" bridge call: it registers a handler for the host's scan result, then
 * launches the scanner. The scanned text returns to JavaScript under callbackId as a Gson object
 * with one scanInfo field, or an empty string if serialization yields null.
 */
package cn.pelvidor.cashier.retail.pkg.webview.action

import android.webkit.WebView
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.webview.WebViewDelegateHost
import cn.pelvidor.lib.common.webview.jsbridge.IJSAction
import cn.pelvidor.lib.common.webview.jsbridge.JSBridgeCallbackUtil

class WebScanAction : IJSAction {
    override val actionName: String = "webScanInfo"
    override val version: String = "1"
    override fun execute(
        host: WebViewDelegateHost,
        webView: WebView,
        args: String,
        callbackId: String,
    ) {
        host.impl.onScanResult(host.launcher) { json ->

            JSBridgeCallbackUtil.invoke(webView, callbackId, "", ScanInfoCallbackResult(json).toGsonString().orEmpty())
        }
        host.impl.generalScanner()
    }

    data class ScanInfoCallbackResult(val scanInfo:String)
}
