/*
 * Defines a native action that the dispatcher finds by name and executes.
 */
package cn.pelvidor.lib.common.webview.jsbridge

import android.webkit.WebView
import cn.pelvidor.lib.common.webview.WebViewDelegateHost

interface IJSAction {
    val actionName: String
    /**
     * Must equal a canIUse request's version exactly for it to report a match.
     */
    val version: String
    fun execute(host: WebViewDelegateHost, webView: WebView, args: String, callbackId: String)
}
