package cn.pelvidor.lib.common.webview.jsbridge

import android.webkit.WebView
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import com.google.gson.Gson

/**
 * JSBridge 回调工具类
 *
 * 提供了便捷的方法来格式化和执行 JS 回调 JavaScript 代码。
 */
object JSBridgeCallbackUtil {

    private val gson = Gson()

    /**
     * Gson yields a quoted, escaped literal: a"b becomes "a\"b".
     */
    private fun jsString(value: String): String = gson.toJson(value)

    /**
     * 执行 JS 回调
     * 通过 JSBridge 的约定格式，调用 JS 端注册的回调函数。
     *
     * @param webView 用于执行回调的 WebView 实例
     * @param callbackName JS 回调方法名称
     * @param msg 回调消息
     * @param result 回调结果（JSON 字符串，原样嵌入）
     * @param error 错误码
     */
    fun invoke(
        webView: WebView,
        callbackName: String,
        msg: String,
        result: String,
        error: String = "0"
    ) {
        try {
            // 构造 JS 调用语句的标准格式
            val jsCode = "pelvidorJsBridge.callByNative(" +
                    "{" +
                    "\"callerId\":${jsString(callbackName)}, " +
                    "\"error\":${jsString(error)}, " +
                    "\"data\":{" +
                    "\"msg\":${jsString(msg)}, " +
                    "\"result\":$result" +
                    "}" +
                    "}" +
                    ")"
            logI(jsCode)
            // 在 UI 线程执行 JavaScript 代码
            webView.post {
                webView.evaluateJavascript(jsCode, null)
            }
        } catch (e: Exception) {
            // Failures are only logged; the caller gets no signal.
            logE(e, "Failed to create or invoke JSBridge callback.")
        }
    }
}
