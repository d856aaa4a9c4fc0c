/*
 * Gson deserializer for XOrderDetail: parses the element normally, then overwrites salesQuantity
 * with the value of the JSON key saleQuantity.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class XOrderDetailAdapter : JsonDeserializer<XOrderDetail> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): XOrderDetail {
        // A fresh Gson rather than context, since context.deserialize for this same type would
        // call back into this deserializer.
        val xOrderDetail = Gson().fromJson(json, XOrderDetail::class.java)
        xOrderDetail.salesQuantity =
            json.asJsonObject.get("saleQuantity")?.takeUnless { it.isJsonNull }?.asString.toString()
        return xOrderDetail
    }
}
