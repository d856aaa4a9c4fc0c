/*
 * Parses the inherited data payload into printer brands.
 */
package cn.pelvidor.cashier.widget.printer.api.model

import cn.pelvidor.lib.base.BaseResponse3
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PrinterBrandResp : BaseResponse3() {

    fun brandList(): List<PrinterBrand> {
        // Reparsed on every call; the TypeToken keeps the List element type for Gson.
        return Gson().fromJson(data, object : TypeToken<List<PrinterBrand>>() {}.type)
    }
}
