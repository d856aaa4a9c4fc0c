/*
 * Parses the response data into a list of PrintDeviceItem with Gson. If parsing throws, it logs
 * the exception and returns an empty list. The nested PrintDeviceAddResp adds nothing to
 * BaseResponse3.
 */
package cn.pelvidor.cashier.widget.printer.api.model

import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logE
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PrintDeviceResp : BaseResponse3() {
    fun deviceList(): List<PrintDeviceItem> =
        try {
            // The anonymous TypeToken subclass keeps the generic List<PrintDeviceItem> type at
            // runtime, so Gson builds PrintDeviceItem elements.
            Gson().fromJson(
                data,
                object : TypeToken<List<PrintDeviceItem>>() {}.type
            )
        } catch (e: Exception) {
            logE(e)
            emptyList()
        }

    class PrintDeviceAddResp : BaseResponse3()
}
