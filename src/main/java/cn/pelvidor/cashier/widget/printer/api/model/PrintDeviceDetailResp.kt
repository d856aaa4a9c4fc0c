/*
 * Converts the response's data into one PrintDeviceDetail with Gson, and parse errors reach the
 * caller.
 */
package cn.pelvidor.cashier.widget.printer.api.model

import cn.pelvidor.lib.base.BaseResponse3
import com.google.gson.Gson

class PrintDeviceDetailResp : BaseResponse3() {
    fun deviceInfo() = Gson().fromJson(data, PrintDeviceDetail::class.java)
}
