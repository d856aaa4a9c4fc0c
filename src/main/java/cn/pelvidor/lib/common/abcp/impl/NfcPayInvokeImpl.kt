/*
 * Opens the cashier for a given amount, on either the NFC page or the scan-code page, and reports
 * a scanned barcode back to the caller. A result code of 1000 with a non-blank barCode in extInfo
 * becomes a success. The timeout and cancel sub codes instead trigger a voice prompt through the
 * controller, and any other outcome is only logged.
 */
package cn.pelvidor.lib.common.abcp.impl

import android.os.Bundle

import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.abcp.BPaaS
import cn.pelvidor.lib.common.abcp.BaseInvokerImpl
import cn.pelvidor.lib.common.abcp.ICApiInvoker
import cn.pelvidor.lib.common.abcp.InvokerController

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.iot.bpaas.api.service.BPaaSResponse

/**
 *  NFC 支付
 */
class NfcPayInvokeImpl(val totalFee: String, val isNfcPay : Boolean = true) :
    BaseInvokerImpl() {

    override fun invoke(callback: ICApiInvoker.ICApiInvokeCallback) {
        super.invoke(callback)
        nfcPay()
    }

    private fun nfcPay() {
        val params = JSONObject().apply {
            put("amount", totalFee)
            put("saasInfo", JSONObject().toJSONString())
        }
        val bundle = Bundle()
        bundle.putLong("__bpaas_ipc_timeout__", 300000L)
        bundle.putString("operateType", "show")
        bundle.putString("page", if (isNfcPay) "nfc" else "scanCode")
        bundle.putString("params", params.toJSONString())
        logI("[碰一碰发起支付] bundle=$bundle")

        startCanteenBPaaSService("BPaaSNfcCashier", bundle, object : SimpleBPaaSCallback() {

            override fun onResponse(bPaaSResponse: BPaaSResponse?) {
                val result = getResultIfSuccess(bPaaSResponse) ?: return
                // Bundle.getInt yields 0 when code is absent, so a missing code falls through to
                // the sub code branch.
                val code = result.getInt("code")
                val subCode = result.getString("subCode")
                val subMsg = result.getString("subMsg")
                val extInfo = result.getString("extInfo")

                if (code == 1000) {
                    // For example, extInfo {"barCode":"123","codeType":"nfccashier"} yields
                    // BPaaS("123", "nfccashier"), whose isNfcPay() is true. A null extInfo or a
                    // blank barCode sends nothing to the callback.
                    extInfo?.let {
                        val jsonObject = JSON.parse(it) as JSONObject?
                        val barcode = jsonObject?.getString("barCode") ?: ""
                        val codeType = jsonObject?.getString("codeType") ?: ""
                        if (barcode.isNotBlank()) {
                            onInvokeFinishWithSuccess(BPaaS(barcode, codeType))
                        }
                    }
                } else when (subCode) {
                    "Q11004" -> {
                        InvokerController.getInstance()
                            .invoke(VoicePlayInvokeImpl(VoicePlayInvokeImpl.VoiceMode.TimeOut), null)
                    }
                    "Q11002", "Q11031" -> {
                        InvokerController.getInstance()
                            .invoke(VoicePlayInvokeImpl(VoicePlayInvokeImpl.VoiceMode.Cancel), null)
                    }
                }
                logI("[收到收银台结果] code=${code}, subCode=${subCode}, subMsg=${subMsg}, extInfo=${extInfo}")
            }
        })
    }
}
