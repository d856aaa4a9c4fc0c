package cn.pelvidor.cashier.widget.printer.api.bean

import cn.pelvidor.lib.base.BaseResponse3

import com.google.gson.Gson

class CloudPrinterIsBindResp: BaseResponse3() {

    val terminalNo: String
        get() {
            // Parses data afresh on every access; nothing is cached between reads.
            return Gson().fromJson<CloudPrinterIsBind>(data, CloudPrinterIsBind::class.java).terminalNo
        }
}
