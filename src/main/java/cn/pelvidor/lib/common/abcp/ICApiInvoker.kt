/*
 * Contract for a BPaaS operation: init prepares the SDK, invoke runs it, and the two finish
 * methods deliver its outcome to the callback.
 */
package cn.pelvidor.lib.common.abcp

import com.alipay.iot.bpaas.api.BPaaSInitCallback

interface ICApiInvoker {

    fun init(callback: BPaaSInitCallback)

    fun invoke(callback: ICApiInvokeCallback)

    fun onInvokeFinishWithSuccess(bPaaS: BPaaS)

    fun onInvokeFinishWithFail(errMsg: String)

    fun interface ICApiInvokeCallback {
        fun onInvokeResult(success: Boolean, bPaaS: BPaaS)
    }
}
