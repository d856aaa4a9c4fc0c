/*
 * Answers a web page's GetInfo bridge call by sending back the cached merchant number, terminal
 * number and user id as JSON. The args are ignored, and nothing is sent when the callback id is
 * empty.
 */
package cn.pelvidor.cashier.retail.pkg.webview.action

import android.webkit.WebView

import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.webview.WebViewDelegateHost
import cn.pelvidor.lib.common.webview.jsbridge.IJSAction
import cn.pelvidor.lib.common.webview.jsbridge.JSBridgeCallbackUtil

import com.google.gson.Gson

class GetInfoAction : IJSAction {
    val gson = Gson()
    override fun execute(host: WebViewDelegateHost, webView: WebView, args: String, callbackId: String) {
        if (callbackId.isNotEmpty()) {
            val model = GetInfoModel(merchant_no = InitCache.merchantNo, terminal_no =  InitCache.terminalNo
                , user_id = InitCache.userId)
            val result = gson.toJson(model)

            JSBridgeCallbackUtil.invoke(webView, callbackId, "info", result)
        }
    }

    override val actionName: String
        get() = "GetInfo"

    override val version: String
        get() = "2"

    /**
     * The property names are the JSON keys the page receives. execute never sets device_type, so
     * it is always "1".
     */
    data class GetInfoModel(val merchant_no: String, val terminal_no: String, val user_id: String, val device_type: String = "1")
}
