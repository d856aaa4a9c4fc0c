/*
 * Requests a product-code scan from the BPaaS service under SCAN_CODE and reports the scanned text
 * back through the invoker callback. invoke hands the callback to the base class, then nfcPay
 * builds the request Bundle and starts the service. The response handler finishes the invocation
 * only when a non-blank qrCode comes back.
 */
package cn.pelvidor.lib.common.abcp.impl

import android.os.Bundle
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.abcp.BPaaS
import cn.pelvidor.lib.common.abcp.BaseInvokerImpl
import cn.pelvidor.lib.common.abcp.ICApiInvoker
import cn.pelvidor.lib.common.config.Constant.SCAN_CODE
import com.alibaba.fastjson.JSONObject
import com.alipay.iot.bpaas.api.service.BPaaSResponse

/**
 * <pre>
 *     desc  : 扫码功能
 * </pre>
 */
class ScannerInvokeImpl : BaseInvokerImpl() {

    override fun invoke(callback: ICApiInvoker.ICApiInvokeCallback) {
        super.invoke(callback)
        nfcPay()
    }

    /**
     * NFC 支付
     */
    private fun nfcPay() {
        val bundle = Bundle()
        bundle.putLong("__bpaas_ipc_timeout__", 60000)
        val jsonObject = JSONObject()
        jsonObject["scanInfo"] = "扫码加购/支付"
        jsonObject["scanCodeMode"] = "ProductCode"
        bundle.putString("params", jsonObject.toString())

        startCanteenBPaaSService(SCAN_CODE, bundle, object : SimpleBPaaSCallback() {
            override fun onResponse(bPaaSResponse: BPaaSResponse) {
                getResultIfSuccess(bPaaSResponse)?.let { bundle: Bundle ->
                    val subCode = bundle.getString("subCode")
                    val subMessage = bundle.getString("subMessage")
                    val qrCode = bundle.getString("qrCode") ?: ""
                    logI("$subCode --- $subMessage --- $qrCode")
                    // A null or blank qrCode ends here without calling onInvokeFinishWithSuccess,
                    // so no success is reported for that response.
                    if (qrCode.isNotBlank()) {
                        onInvokeFinishWithSuccess(BPaaS(qrCode))
                    }
                }
            }
        })
    }

}
