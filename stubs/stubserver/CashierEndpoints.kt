// Stand-in for the product back office the cashier calls: cloud goods library lookup, quick product creation, price change.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object CashierEndpoints {
    /** The cloud goods library by barcode, in the app's CloudGoods shape; a test adds to it. */
    val cloud = HashMap<String, Map<String, Any?>>()
    /** What the app saved (created, edited or repriced), by product id. */
    val saved = LinkedHashMap<String, JsonObject>()
    private var seq = 0

    private fun ok(data: String?) = mapOf("success" to true, "code" to 200, "message" to "成功", "data" to data)
    private fun fail(msg: String) = mapOf("success" to false, "code" to 500, "message" to msg)
    private fun req(call: StubServer.Call): JsonObject = JsonParser.parseString(call.param("data") ?: "{}").asJsonObject
    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString

    fun install(s: StubServer) {
        s.on("/open/cloud/product/queryCloudGoodsLibrary") { call ->
            cloud[req(call).str("barCode")]?.let { ok(s.gson.toJson(it)) } ?: fail("云端无此商品")
        }
        s.on("/open/product/saveOrUpdate") { call ->
            val r = req(call)
            if (r.str("pName").isNullOrBlank() || r.str("salePrice").isNullOrBlank()) return@on fail("商品名称和售价必填")
            val id = r.str("productId") ?: "q${++seq}"
            saved[id] = r
            val codes = r.getAsJsonArray("barCodeList")?.joinToString(",") { "$id-c${it.asString}#${it.asString}" }.orEmpty()
            val keys = listOf("lc_retail_product" to id, "lc_retail_product_extra" to "$id-e", "lc_retail_product_store_relation" to "$id-r",
                "lc_retail_product_spec" to "$id-s", "lc_retail_product_code" to codes, "lc_product_category_relation" to "$id-cr#${r.str("categoryId")}")
            ok(s.gson.toJson(keys.map { mapOf("dataId" to it.second, "tableName" to it.first) }))
        }
        s.on("/open/product/updatePrice") { call ->
            val r = req(call)
            val id = r.str("productId") ?: return@on fail("缺少商品")
            saved[id] = r
            RetailDataEndpoints.products.find { it.id == id }?.let { p -> r.str("salePrice")?.let { p.price = it } }
            ok(null)
        }
    }
}
