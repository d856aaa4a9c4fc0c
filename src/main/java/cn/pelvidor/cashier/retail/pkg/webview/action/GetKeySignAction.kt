/*
 * Signs a string supplied by the web page. The params field of the JSON args gets the terminal
 * access token appended, the result is MD5-hashed, and the hash goes back to the page as a quoted
 * JSON string.
 */
package cn.pelvidor.cashier.retail.pkg.webview.action

import android.webkit.WebView

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.util.MD5
import cn.pelvidor.lib.common.utils.AESUtils
import cn.pelvidor.lib.common.webview.WebViewDelegateHost
import cn.pelvidor.lib.common.webview.jsbridge.IJSAction
import cn.pelvidor.lib.common.webview.jsbridge.JSBridgeCallbackUtil

import com.google.gson.Gson

class GetKeySignAction : IJSAction {
    val gson = Gson()

    override fun execute(host: WebViewDelegateHost, webView: WebView, args: String, callbackId: String) {
        if (callbackId.isNotEmpty()) {
            // Malformed JSON, a null parse result or a null params field ends the call without any
            // callback.
            val params = runCatching { gson.fromJson(args, KeySignBean::class.java)?.params }.getOrNull() ?: return
            val sign = buildKeySign(params)
            JSBridgeCallbackUtil.invoke(webView, callbackId, "sign", "\"$sign\"")
        }
    }

    private fun buildKeySign(beforeSign: String): String {
        // A null token leaves the value empty, so the hashed text then ends in "&access_token=".
        val keySign = beforeSign + "&access_token=" + (AESUtils.terminalAccessToken() ?: "")
        // The access token is kept out of the log
        logD("GetKeySignAction", "beforeSign: $beforeSign")
        return MD5.MD5Encode(keySign)
    }

    override val actionName: String
        get() = "GetKeySign"

    override val version: String
        get() = "1"

    data class KeySignBean(val params: String?)
}
