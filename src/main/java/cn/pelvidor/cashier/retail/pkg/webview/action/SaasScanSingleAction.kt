/*
 * Answers the web page's "sass_scan_single" bridge call by registering a scan-result handler on
 * the host and then starting the scanner; each scanned string is wrapped as scanInfo, serialized
 * with Gson, and returned to the page under the caller's callbackId.
 */
package cn.pelvidor.cashier.retail.pkg.webview.action

import android.webkit.WebView
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.webview.WebViewDelegateHost
import cn.pelvidor.lib.common.webview.jsbridge.IJSAction
import cn.pelvidor.lib.common.webview.jsbridge.JSBridgeCallbackUtil

class SaasScanSingleAction : IJSAction {
    override val actionName = "sass_scan_single"
    override val version = "1"
    override fun execute(host: WebViewDelegateHost, webView: WebView, args: String, callbackId: String) {
        host.impl.onScanResult(host.launcher) { json ->

            JSBridgeCallbackUtil.invoke(webView, callbackId, "", ScanInfoCallbackResult(json).toGsonString().orEmpty())
        }
        host.impl.generalScanner()
    }

    data class ScanInfoCallbackResult(val scanInfo: String)
}
