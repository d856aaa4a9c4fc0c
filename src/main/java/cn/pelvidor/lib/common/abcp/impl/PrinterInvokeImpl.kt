/*
 * Sends a list of print commands to the printer service. The commands are serialised with fastjson
 * into a JSON array string under "cmds", together with operate type "printer" and target "0".
 */
package cn.pelvidor.lib.common.abcp.impl

import android.os.Bundle

import cn.pelvidor.lib.common.abcp.BaseInvokerImpl
import cn.pelvidor.lib.common.abcp.ICApiInvoker
import cn.pelvidor.lib.common.devices.printer.n8.PrintCommand

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alipay.iot.bpaas.api.service.BPaaSResponse

/**
 * 打印
 */
class PrinterInvokeImpl(val data: List<PrintCommand>) : BaseInvokerImpl() {

    override fun invoke(callback: ICApiInvoker.ICApiInvokeCallback) {
        super.invoke(callback)
        print()
    }

    /*
    打印
    */
    private fun print() {
        // Fastjson converts a List into a JSONArray, so the cast matches, and each PrintCommand
        // becomes one element in order.
        var result = JSON.toJSON(data) as JSONArray

        val bundle = Bundle()
        bundle.putString("operateType", "printer")
        bundle.putString("target", "0")
        bundle.putString("cmds", result.toJSONString())

        startCanteenBPaaSService("BPaaSPrinter", bundle, object : SimpleBPaaSCallback() {
            override fun onResponse(bPaaSResponse: BPaaSResponse) {
            }
        })
    }
}
