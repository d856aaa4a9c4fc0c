/*
 * Shared base for every BPaaS call: it initialises the SDK, starts a named service, unwraps the
 * nested result bundle and turns outcomes into calls on the stored caller callback. A subclass
 * overrides invoke, calls super.invoke first so the callback is set, and then starts a service
 * with a SimpleBPaaSCallback whose onResponse passes the response through getResultIfSuccess. Any
 * failure on that path goes to the callback with success false and only an error message.
 */
package cn.pelvidor.lib.common.abcp

import android.content.Context
import android.os.Bundle

import cn.pelvidor.lib.base.BaseApp
import cn.pelvidor.lib.base.log.logI

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.iot.bpaas.api.BPaaSApi
import com.alipay.iot.bpaas.api.BPaaSInitCallback
import com.alipay.iot.bpaas.api.service.BPaaSCallback
import com.alipay.iot.bpaas.api.service.BPaaSResponse

abstract class BaseInvokerImpl : ICApiInvoker {

    /**
     * Set only by invoke, so calling either finish method before invoke throws, because the
     * lateinit property is still unset.
     */
    protected lateinit var mInvokerCallback: ICApiInvoker.ICApiInvokeCallback

    override fun invoke(callback: ICApiInvoker.ICApiInvokeCallback) {
        mInvokerCallback = callback
    }

    override fun init(callback: BPaaSInitCallback) {
        initBPaaSService(BaseApp.appContext, callback)
    }

    protected fun startCanteenBPaaSService(
        serviceName: String,
        bundle: Bundle,
        callback: BPaaSCallback
    ) {
        BPaaSApi.getInstance()
            .startBPaaSService("YOUR_BPAAS_APP_ID", serviceName, bundle, callback)
    }

    protected fun initBPaaSService(ctx: Context, callback: BPaaSInitCallback) {
        val bundle = Bundle()
        bundle.putLong("timeout", 72000L)
        BPaaSApi.getInstance().init(ctx, "YOUR_BPAAS_APP_ID", "1.0.0.0", bundle, callback)
    }

    /**
     * Returns the bundle stored under the "result" key of the response's result. If the response,
     * its result or that inner bundle is missing, it first reports which level was missing and
     * then returns null, so callers can simply return on null.
     */
    protected fun getResultIfSuccess(response: BPaaSResponse?): Bundle? {
        if (response == null) {
            onInvokeFinishWithFail("BPaaSResponse is null")
            return null
        }

        log("[收到ABCP结果] code=${response.code}, subCode=${response.subCode}, subMsg=${response.subMsg}")
        val bundleResult = response.result
        if (bundleResult == null) {
            onInvokeFinishWithFail("response.result is null")
            return null
        }
        val result = bundleResult.getBundle("result")
        if (result == null) {
            onInvokeFinishWithFail("result.getBundle is null")
            return null
        }
        return result
    }

    override fun onInvokeFinishWithSuccess(bPaaS: BPaaS) {
        mInvokerCallback.onInvokeResult(true, bPaaS)
    }

    override fun onInvokeFinishWithFail(errMsg: String) {
        mInvokerCallback.onInvokeResult(false, BPaaS(errMsg = errMsg))
    }

    protected fun log(msg: String) {
        val tag = javaClass.simpleName
        logI(tag, msg)
    }

    protected fun printBundle(bundle: Bundle?): String {
        if (bundle != null && !bundle.isEmpty) {
            bundle.keySet().iterator().next()
            log("printBundle : $bundle")
            return bundle.toString()
        }
        return ""
    }

    abstract inner class SimpleBPaaSCallback : BPaaSCallback {

        /**
         * Only logs subscription events. The data is parsed as a JSON object, and its
         * messageContent string is parsed again for status and ext. A non-object payload or a
         * parse error is caught and logged rather than thrown.
         */
        override fun onEvent(eventId: String?, data: String?, extra: Bundle?) {
            log("[收到订阅事件] eventId=${eventId}; data=${data}")

            try {
                val parseObject = JSON.parse(data) as JSONObject? ?: return

                val bizType = parseObject.getString("messageType")
                val messageContent = parseObject.getString("messageContent")
                val messageContentJSON = JSON.parseObject(messageContent)

                val status = messageContentJSON?.getString("status")
                val ext = messageContentJSON?.getJSONObject("ext")
                log("[收到订阅事件] status=${status} bizType=${bizType} ext=${ext?.toJSONString()}")
            } catch (e: Throwable) {
                log("parse json error: ${e.message}")
            }
        }
    }
}
