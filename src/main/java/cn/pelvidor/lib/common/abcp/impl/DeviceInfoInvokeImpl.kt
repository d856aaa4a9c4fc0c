/*
 * Asks the device info service for the terminal serial number and, when one comes back, stores it
 * in the cache and registers it as the crash reporter's unique id.
 */
package cn.pelvidor.lib.common.abcp.impl

import android.os.Bundle

import cn.pelvidor.lib.common.abcp.BaseInvokerImpl
import cn.pelvidor.lib.common.abcp.ICApiInvoker
import cn.pelvidor.lib.common.mmkv.InitCache

import com.alipay.iot.bpaas.api.service.BPaaSResponse
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.library.Bugly

class DeviceInfoInvokeImpl : BaseInvokerImpl() {

    override fun invoke(callback: ICApiInvoker.ICApiInvokeCallback) {
        super.invoke(callback)
        getDeviceInfo()
    }

    private fun getDeviceInfo() {
        startCanteenBPaaSService("BPasSDeviceInfo", Bundle(), object : SimpleBPaaSCallback() {

            override fun onResponse(bPaaSResponse: BPaaSResponse?) {
                val deviceInfo = getResultIfSuccess(bPaaSResponse) ?: return
                // A missing or blank sn is ignored, and no success result is sent to the callback
                // either way.
                deviceInfo.getString("sn")?.ifBlank { null }?.let { sn ->
                    InitCache.terminalSN = sn
                    Bugly.updateUniqueId(Utils.getApp(), InitCache.terminalSN)
                }
            }
        })
    }
}
