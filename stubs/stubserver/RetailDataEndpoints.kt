// Stand-in for the retail data backend: the product CSV files on OSS (full, delta, hourly inventory) and order upload.
package stubserver

import cn.pelvidor.lib.common.network.bean.PayMode
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import java.util.zip.GZIPInputStream

object RetailDataEndpoints {
    class Product(val id: String, var name: String, var barCode: String, var price: String, var stock: Double, var version: Long = 0, var vipPrice: String = price, val weightWay: String = "0", val categories: List<String> = listOf("C1"))

    /** The catalogue every store of the stand-in accounts sells. */
    val products = mutableListOf<Product>()
    /** Products changed since the full files were cut: the delta (`_incrData`) files. */
    val changed = linkedSetOf<Product>()
    /** Raw rows a test adds to a table's full file as they are (e.g. a row missing columns). */
    val extraRows = HashMap<String, MutableList<List<String>>>()
    /** Stock and version as of the full inventory file, cut at the end of [snapshotHour]. */
    private val snapshot = HashMap<String, Pair<Double, Long>>()
    private var snapshotHour = ""
    /** Stock changes since the snapshot, by hour (yyyyMMddHH): the hourly inventory files. */
    private val hourly = HashMap<String, MutableList<Product>>()
    /** Uploaded orders by order number, as the app sent them (JSON). */
    val orders = LinkedHashMap<String, String>()
    /** The back office's settings the config download fetches: pay modes, receipt templates, holidays. */
    val payModes = mutableListOf<Map<String, String>>()
    val templates = mutableListOf<Map<String, String>>()
    var holidays = ""
    /** The in-use receipt template's content: the blocks a store's receipt ticks (keys as in the app's CashierTemplateKey), each with its ticked lines. */
    private val receipt = com.google.gson.Gson().toJson(mapOf("data" to listOf<Pair<String, List<String>>>("storeName" to listOf(), "documentType" to listOf(), "ticketHeaderInfo" to listOf("checkOutTime", "orderNo", "cashierName"),
        "productInfo" to listOf("originPrice", "price", "unit"), "checkoutInfo" to listOf("productCount", "originAmt", "disAmt"), "actualPrice" to listOf(), "paymentMethod" to listOf(),
        "memberInfo" to listOf("memberName", "memberPhone", "uesPoints", "deductAmt", "givePoints", "memberPoints", "memberBalance")
    ).map { (key, lines) -> mapOf("key" to key, "checked" to true, "blocks" to lines.map { mapOf("key" to it, "checked" to true) }) }))
    private var version = 100L
    private lateinit var server: StubServer
    private val hourFormat get() = SimpleDateFormat("yyyyMMddHH", Locale.getDefault())

    private val labels = listOf("Product", "ProductBrand", "ProductCategory", "ProductCategoryRelation", "ProductCode", "ProductContact", "ProductUnit", "StoreProduct", "ProductExtra", "ProductImage", "ProductSpec", "ProductInventory")

    /** Each store's file folder, with a user of that store (its tenant and store go into the rows). */
    private fun folders() = SaasEndpoints.accounts.flatMap { it.users }.associateBy { "/${SaasEndpoints.md5(it.merchantNo).take(16)}/${SaasEndpoints.md5(it.storeId).take(16)}/product/" }

    private fun csv(rows: List<List<String>>) = StubServer.Raw((listOf(listOf("header")) + rows).joinToString("\n") { r -> r.joinToString(",") { "\"" + it.replace("\"", "\"\"") + "\"" } }.toByteArray())

    /** A row of [size] cells: version, id, the user's tenant, audit columns, its store, then [cells] by index. */
    private fun row(size: Int, p: Product, id: String, u: SaasEndpoints.User, vararg cells: Pair<Int, String>) = MutableList(size) { "" }.apply {
        this[0] = p.version.toString(); this[1] = id; this[2] = u.merchantNo; if (size > 10) this[7] = u.storeId
        cells.forEach { (i, v) -> this[i] = v }
    }

    /**
     * Rows of one table (by the app's file label) for these products, as served to user [u]'s store, in the column order the app reads.
     * The categories are goods category C1 (pcType 0, built in) and display category D1 (pcType 1) that the touch desk lists.
     */
    private fun rows(label: String, list: Collection<Product>, u: SaasEndpoints.User): List<List<String>> = list.flatMap { p ->
        val spec = p.id + "-s"
        val type = if (p.weightWay == "0") "0" else "1"
        when (label) {
            "Product" -> listOf(row(35, p, p.id, u, 8 to p.name, 11 to p.barCode, 15 to "C1", 17 to "B1", 18 to "U1", 21 to type, 23 to p.weightWay, 25 to "1", 32 to "1", 34 to "0"))
            "ProductBrand" -> listOf(row(17, p, "B1", u, 8 to "本店品牌", 9 to "B1", 15 to "1"))
            "ProductCategory" -> listOf(row(23, p, "C1", u, 8 to "0", 9 to "C1", 10 to "日用", 11 to "C1", 12 to "1", 19 to "1", 20 to "0", 21 to "1"),
                row(23, p, "D1", u, 8 to "0", 9 to "D1", 10 to "热销", 11 to "D1", 12 to "1", 19 to "1", 20 to "1"))
            "ProductCategoryRelation" -> p.categories.map { c -> row(12, p, c + p.id, u, 8 to c, 9 to p.id, 10 to spec, 11 to "1") }
            "ProductCode" -> listOf(row(14, p, "K" + p.id, u, 8 to p.id, 9 to spec, 10 to p.barCode, 12 to "1"))
            "ProductUnit" -> listOf(row(14, p, "U1", u, 8 to "个", 9 to "1", 12 to "1"))
            "StoreProduct" -> listOf(row(29, p, "P" + p.id, u, 9 to p.id, 10 to spec, 12 to p.price, 13 to p.price, 14 to p.vipPrice, 21 to "1"))
            "ProductExtra" -> listOf(row(30, p, "E" + p.id, u, 8 to p.id, 9 to spec, 21 to "1", 28 to "1"))
            "ProductSpec" -> listOf(row(10, p, spec, u, 7 to p.id, 8 to "1", 9 to p.name))
            "ProductInventory" -> listOf(listOf(p.version.toString(), u.merchantNo, u.storeId, p.id, spec, p.stock.toString(), "0", "0", "1"))
            else -> emptyList() // ProductContact, ProductImage: none in this catalogue
        }
    }.distinctBy { it[1] + it[3] }

    /** The default catalogue, its inventory file cut an hour ago, nothing changed since, no orders. */
    fun reset() {
        products.clear(); changed.clear(); extraRows.clear(); hourly.clear(); orders.clear()
        // Signed as the app's PayMode: scan, cash, member, QR and share pay.
        payModes.clear(); payModes += listOf(PayMode.BARCODE, PayMode.CASH, PayMode.MEMBER, PayMode.QR, PayMode.SHARE).map { mapOf("id" to "PM${it.pmSign}", "pmName" to it.payName, "pmReception" to it.payName, "pmSign" to it.pmSign, "enabled" to "1") }
        templates.clear(); templates += mapOf("id" to "TP1", "tenantId" to "M1001", "templateType" to "1", "templateName" to "收银小票", "templatePrintStatus" to "1", "content" to receipt)
        holidays = """[{"startTime":"2027-01-01 00:00:00","endTime":"2027-01-01 23:59:59"}]"""
        products += listOf(Product("p1", "矿泉水", "6901234567890", "2.00", 50.0, ++version, vipPrice = "1.50", categories = listOf("C1", "D1")), Product("p2", "面包", "6901234567891", "5.50", 20.0, ++version),
            // The no-code products quick cash (999999) and temporary goods (999998, weighed) sell under.
            Product("p999999", "无码商品", "999999", "0", 0.0, ++version), Product("p999998", "无码称重商品", "999998", "0", 0.0, ++version, weightWay = "1"))
        snapshot.clear(); products.forEach { snapshot[it.id] = it.stock to it.version }
        snapshotHour = hourFormat.format(Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }.time)
    }

    /** A product edited on the back office: it goes into the delta files with a new version. */
    fun change(p: Product) {
        p.version = ++version
        changed += p
    }

    /** A stock change now: it goes into this hour's inventory file. */
    fun changeStock(id: String, stock: Double) {
        products.first { it.id == id }.apply { this.stock = stock; version = ++RetailDataEndpoints.version }
        val hour = hourFormat.format(Calendar.getInstance().time)
        hourly.getOrPut(hour) { mutableListOf() } += products.first { it.id == id }
        folders().forEach { (f, u) -> server.on("${f}ProductInventory_$hour.csv") { csv(rows("ProductInventory", hourly[hour].orEmpty(), u)) } }
    }

    /** The latest version of the delta files, for the push that tells the app to fetch them. */
    fun latestVersion() = version.toString()

    fun install(s: StubServer) {
        server = s
        if (products.isEmpty()) reset()
        folders().forEach { (f, u) ->
            labels.forEach { label ->
                s.on("$f$label.csv") {
                    if (label != "ProductInventory") return@on csv(rows(label, products, u) + extraRows[label].orEmpty())
                    val snap = products.filter { it.id in snapshot }.map { Product(it.id, it.name, it.barCode, it.price, snapshot[it.id]!!.first, snapshot[it.id]!!.second) }
                    StubServer.Raw(csv(rows(label, snap, u)).body, mapOf("x-oss-meta-latest-version" to snapshotHour))
                }
                s.on("$f${label}_incrData.csv") { csv(rows(label, changed, u)) }
            }
        }
        // The app asks for an increment from its own version: a file of what changed since is cut for it.
        s.on("/api/incr/productData") { call ->
            val result = call.json?.getAsJsonArray("fileTypeAndVersions")?.map { it.asJsonObject }.orEmpty().map { e ->
                val label = e.get("downloadDataType").asString
                val from = e.get("currVersion").asString.toLongOrNull() ?: 0
                val newer = products.filter { it.version > from }
                val name = "${label}_incr_$from.csv"
                if (newer.isNotEmpty()) folders().forEach { (f, u) -> s.on("$f$name") { csv(rows(label, newer, u)) } }
                mapOf("downloadDataType" to label, "currVersion" to "$from", "latestVersion" to latestVersion(), "incrFileName" to name, "resultCode" to if (newer.isEmpty()) "02" else "01")
            }
            mapOf("success" to true, "code" to 200, "message" to "成功", "data" to mapOf("incrDataResult" to result))
        }
        fun data(value: Any?) = mapOf("success" to true, "code" to 200, "message" to "成功", "data" to s.gson.toJson(value))
        s.on("/open/pay/master/pay/getPayMasterList") { data(payModes) }
        s.on("/open/template/print/list") { call -> val t = call.param("data")?.let { JsonParser.parseString(it).asJsonObject.get("templateType")?.asString }; data(templates.filter { t == null || it["templateType"] == t }) }
        s.on("/open/store/getShopCodeByStoreId") { call ->
            val user = SaasEndpoints.accounts.flatMap { it.users }.find { it.userId == call.param("user_id") } ?: return@on mapOf("success" to false, "code" to 0, "message" to "门店不存在")
            data(mapOf("storeName" to user.storeName, "address" to "${user.storeName}地址", "mobile" to "0755-0000${user.storeId.takeLast(4)}", "shuffleCode" to "QR-${user.storeId}"))
        }
        s.on("/activity_ls/i18/holidayTime_CN.json") { StubServer.Raw(holidays.toByteArray()) }
        fun fail(msg: String) = mapOf("success" to false, "code" to 0, "message" to msg)
        fun req(call: StubServer.Call) = call.param("data")?.let { JsonParser.parseString(it).asJsonObject }
        fun com.google.gson.JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString
        s.on("/open/inventory/common/getBatchInventory") { call ->
            val ids = req(call)?.getAsJsonArray("productSpecIdList")?.map { it.asString }.orEmpty()
            data(products.filter { it.id + "-s" in ids }.map { mapOf("avgPurchasePrice" to "0", "invQuantity" to it.stock.toString(), "lastPurchasePrice" to "0", "dataVersion" to it.version.toString(),
                "productSpecId" to it.id + "-s", "productId" to it.id, "storeId" to "S2001", "tenantId" to "M1001") })
        }
        s.on("/open/product/contact/unpackToSale") { call ->
            // One box (the master, "<id>-box") holds 12 of the item; enough boxes are opened to cover the need.
            val d = req(call)
            val p = products.find { it.id == d?.str("slaveProductId") } ?: return@on fail("商品不存在")
            val boxes = Math.ceil(((d!!.str("needNum")?.toDoubleOrNull() ?: 0.0) - p.stock).coerceAtLeast(0.0) / 12).toInt()
            if (boxes > 0) changeStock(p.id, p.stock + boxes * 12)
            data(mapOf("masterId" to p.id + "-box", "masterSpecId" to p.id + "-box-s", "slaveProductId" to p.id, "slaveProductSpecId" to p.id + "-s", "masterReduceNum" to "$boxes", "slaveProductAddNum" to "${boxes * 12}"))
        }
        s.on("/order/upload") { call ->
            val json = runCatching { GZIPInputStream(Base64.getDecoder().decode(call.param("data")).inputStream()).readBytes().toString(Charsets.UTF_8) }.getOrNull()
                ?: return@on mapOf("success" to false, "message" to "数据解析失败")
            val order = JsonParser.parseString(json).asJsonObject
            fun amount(o: com.google.gson.JsonObject, k: String) = o.get(k)?.takeUnless { it.isJsonNull }?.asString?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val no = order.get("ono")?.takeUnless { it.isJsonNull }?.asString
            val flows = order.getAsJsonArray("payFlows")?.sumOf { amount(it.asJsonObject, "paid") }
            // An order is taken only when its pay flows add up to what it says was paid.
            if (no.isNullOrEmpty() || flows == null || flows.compareTo(amount(order, "paid")) != 0) return@on mapOf("success" to false, "message" to "订单数据不完整")
            orders[no] = json
            mapOf("success" to true, "message" to "上送成功")
        }
    }
}
