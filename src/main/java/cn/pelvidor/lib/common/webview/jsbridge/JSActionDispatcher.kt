package cn.pelvidor.lib.common.webview.jsbridge

import android.webkit.WebView
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.webview.WebViewDelegateHost
import com.google.gson.Gson

/**
 * JSBridge 方法分发器
 *
 * 负责管理和分发前端 H5 调用的原生方法。
 */
class JSActionDispatcher {

    private val actionMap = mutableMapOf<String, IJSAction>()
    private val gson = Gson()

    /**
     * 注册一个或多个 JSAction
     *
     * @param actions 要注册的 JSAction 实例
     */
    fun register(vararg actions: IJSAction) {
        actions.forEach {
            // A later action with the same actionName replaces the earlier one.
            actionMap[it.actionName] = it
        }
    }

    /**
     * 分发并执行 JS 请求
     *
     * @param host Host 宿主
     * @param webView WebView 实例，用于回调
     * @param actionName JS 请求中的方法名
     * @param args JS 请求中的 data 字段
     * @param callbackId JS 请求中的回调 ID
     * @return true if action is found and dispatched, false otherwise.
     */
    fun dispatch(host: WebViewDelegateHost, webView: WebView, actionName: String, args: String, callbackId: String): Boolean {
        logI("dispatch() called with: actionName = $actionName, args = $args, callbackId = $callbackId")
        // 特殊处理 canIUse 方法
        if (actionName == "canIUse") {
            handleCanIUse(webView, args, callbackId)
            return true
        }

        // 正常分发其他 Action
        return actionMap[actionName]?.let {
            it.execute(host, webView, args, callbackId)
            true
        } ?: false
    }

    /**
     * 特殊处理 canIUse 方法
     *
     * @param webView WebView 实例，用于回调
     * @param args canIUse 方法的原始参数
     * @param nativeCallbackId H5 的回调 ID
     */
    private fun handleCanIUse(webView: WebView, args: String, nativeCallbackId: String) {
        val paramsData: ParamsData? = try {
            val argsData = gson.fromJson(args, ArgsData::class.java)
            val canIUseParams = argsData.params
            // The params field is itself a JSON string, so it needs a second parse.
            gson.fromJson(canIUseParams, ParamsData::class.java)
        } catch (e: Exception) {
            null
        }

        if (paramsData == null || !actionMap.containsKey(paramsData.action_name)) {
            // Unknown action: result "0" with error "100"; a version mismatch gives "0" with
            // "101".
            JSBridgeCallbackUtil.invoke(webView, nativeCallbackId, "方法不存在", gson.toJson(VersionCompatResultData("0")), "100")
            return
        }

        val action = actionMap[paramsData.action_name]
        // Exact match only: "1.0" and "1.00" count as different versions.
        if (action?.version == paramsData.action_version) {
            JSBridgeCallbackUtil.invoke(webView, nativeCallbackId, "方法存在，版本号相同", gson.toJson(VersionCompatResultData("1")), "0")
        } else {
            JSBridgeCallbackUtil.invoke(webView, nativeCallbackId, "方法存在，版本号不同", gson.toJson(VersionCompatResultData("0")), "101")
        }
    }
}
