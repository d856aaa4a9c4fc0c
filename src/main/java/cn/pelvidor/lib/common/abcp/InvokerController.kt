/*
 * Runs invokers through one shared controller that makes sure the SDK is initialised before an
 * invoke. Only a successful init sets the flag, so until then each call starts its own init; after
 * that, each call goes straight to invoke.
 */
package cn.pelvidor.lib.common.abcp

import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI

import com.alipay.iot.bpaas.api.BPaaSInitCallback

class InvokerController private constructor() {

    var initSuccess = false

    fun invoke(
        icApiInvoker: ICApiInvoker,
        callback: ICApiInvoker.ICApiInvokeCallback? = null
    ) {
        if (initSuccess) {
            // Wraps the optional caller callback, so a null callback simply drops the result.
            icApiInvoker.invoke(object : ICApiInvoker.ICApiInvokeCallback {
                override fun onInvokeResult(success: Boolean, bPaaS: BPaaS) {
                    callback?.onInvokeResult(success, bPaaS)
                }
            })
        } else {
            logE("BPaaS has not been initialized")
            icApiInvoker.init(object : BPaaSInitCallback {
                override fun onSuccess() {
                    logI("initBPaaS() called with Success")
                    initSuccess = true
                    icApiInvoker.invoke(object : ICApiInvoker.ICApiInvokeCallback {
                        override fun onInvokeResult(success: Boolean, bPaaS: BPaaS) {
                            callback?.onInvokeResult(success, bPaaS)
                        }
                    })
                }

                // On failure the invoker is not run and the caller's callback is not called; the
                // next invoke tries init again.
                override fun onFail(errorMessage: String?) {
                    logE("initBPaaS() called with $errorMessage")
                    initSuccess = false
                }
            })
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: InvokerController? = null

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock, and the
         * second check inside it stops two threads from creating two instances.
         */
        fun getInstance() = INSTANCE ?: synchronized(this) {
            INSTANCE ?: InvokerController().also { INSTANCE = it }
        }

        val instance: InvokerController
            @JvmName("instance") get() = getInstance()
    }
}
