/*
 * Plays a voice announcement through the BPaaS service under VOICE_CODE, choosing the event from
 * the VoiceMode given at construction. invoke passes the callback to the base class, then
 * playVoice fills a Bundle with the event id, an amount for the two payment modes and a fixed
 * extInfo JSON. A successful result is only logged.
 */
package cn.pelvidor.lib.common.abcp.impl

import android.os.Bundle
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.abcp.BaseInvokerImpl
import cn.pelvidor.lib.common.abcp.ICApiInvoker
import cn.pelvidor.lib.common.config.Constant.VOICE_CODE
import com.alibaba.fastjson.JSONObject
import com.alipay.iot.bpaas.api.service.BPaaSResponse

class VoicePlayInvokeImpl(val mode: VoiceMode) : BaseInvokerImpl() {

    /**
     * Play and AliPlay carry an amount string, while Cancel and TimeOut carry no data and send
     * only an event id.
     */
    sealed class VoiceMode {
        class Play(val totalFee: String) : VoiceMode()// 实收播报
        class AliPlay(val totalFee: String) : VoiceMode()// 支付宝实收播报
        object Cancel : VoiceMode() // 取消支付
        object TimeOut : VoiceMode() // 订单超时
    }

    override fun invoke(callback: ICApiInvoker.ICApiInvokeCallback) {
        super.invoke(callback)
        playVoice()
    }

    private fun playVoice() {
        val bundle = Bundle()
        // The when covers every subclass of the sealed class, so adding a mode needs a new branch
        // here.
        when (mode) {
            is VoiceMode.Play -> {
                // 实收播报
                bundle.putString("voiceEventId", "ZFDZ")
                bundle.putString("moneyAmount", mode.totalFee)
            }
            is VoiceMode.AliPlay -> {
                // 支付宝实收播报
                bundle.putString("voiceEventId", "ZFBDZ")
                bundle.putString("moneyAmount", mode.totalFee)
            }
            VoiceMode.Cancel -> {
                // 取消支付
                bundle.putString("voiceEventId", "cancel_pay")
            }
            VoiceMode.TimeOut -> {
                // 订单超时
                bundle.putString("voiceEventId", "timeout")
            }
        }
        val extInfo = JSONObject()
        extInfo["industryBizType"] = "handNfcDevice"
        bundle.putString("extInfo", extInfo.toString())


        startCanteenBPaaSService(VOICE_CODE, bundle, object : SimpleBPaaSCallback() {
            override fun onResponse(bPaaSResponse: BPaaSResponse) {
                getResultIfSuccess(bPaaSResponse)?.let {
                    logI(printBundle(it))
                }
            }
        })
    }
}
