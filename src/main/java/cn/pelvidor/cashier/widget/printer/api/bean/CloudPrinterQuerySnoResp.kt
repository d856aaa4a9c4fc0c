package cn.pelvidor.cashier.widget.printer.api.bean

import cn.pelvidor.lib.base.BaseResponse3

import com.google.gson.Gson

class CloudPrinterQuerySnoResp : BaseResponse3() {

    val snoInfo: CloudPrinterQuerySno
        get() {
            // Deserializes data anew on each access, so every read returns a new object.
            return Gson().fromJson<CloudPrinterQuerySno>(data, CloudPrinterQuerySno::class.java)
        }
}
