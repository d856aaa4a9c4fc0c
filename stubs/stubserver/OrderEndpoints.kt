// Stand-in for the order centre (/open/*), the CRM shift statistics, the operator list and the store config: answers from the orders the app uploaded and the members kept.
package stubserver

import cn.pelvidor.cashier.retail.pkg.state.OrderSource
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProductItem
import cn.pelvidor.lib.common.network.bean.PayMode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date

object OrderEndpoints {
    // Upload (short) keys to the app's long names, as the app's OrderDTO writes them.
    private fun keys(s: String) = s.split(' ').associate { it.substringBefore(':') to it.substringAfter(':') }
    private val ORDER = keys("sid:storeId wid:cashierId wname:cashierName pno:posNo ono:orderNo rfono:refundOrderNo rfrsn:refundReason trc:traceNo tmt:traceTime osrc:orderSource osts:orderStatus otm:orderTime odt:businessDate sts:payStatus memo:memo amt:amt dsc:discAmt paid:paidAmt rcv:receiveAmt pamt:prodAmt ppaid:prodPaidAmt sno:shiftNo mno:memberNo cname:consumerName cphone:consumerPhone rfsts:refundStatus rfpamt:refundPaidAmt rfppamt:refundProdPaidAmt rfqnt:refundQuantity mdno:memberCardNo mb:memberBalance mp:memberPoints up:uesPoints gp:givePoints ge:giveExp")
    private val PRODUCT = keys("opno:orderNo psno:productSaleNo snb:subNo pdpce:prodPrice ptyp:productType wway:weightWay prtid:parentId pid:productId spid:specId pname:productName bc:barCode cimg:productImgUrl uname:unitName qnt:quantity snum:salesQuantity puamt:prodUnitAmt psamt:prodSalesAmt psdsc:prodSubtotalDiscAmt ostamt:originalSubtotalAmt amt:prodSubtotalAmt disamt:prodDiscAmt ppamt:prodPaidAmt invsts:invStatus rfsts:refundStatus rfpdpamt:refundProdPaidAmt rfpdsamt:refundProdSalesAmt rfpdqnt:refundQuantity")
    private val FLOW = keys("pfno:payFlowNo pt:payType ps:pmSign otn:outTradeNo amt:paymentAmt dsc:discAmt chg:changeAmt paid:paidAmt sts:payStatusCode tt:traceTime ptm:payTime rfamt:refundAmt rfsts:refundStatus")
    private val DISC = keys("psno:productSaleNo dsc:discAmt actp:activityType ltp:ruleTagType ltt:labelText dtp:discountType dmd:discountMode drt:discountRatio ana:activityName an:activityId")

    /** An order as the server keeps it: the order row, its goods, pay flows and discounts (long names). */
    class Order(val order: JsonObject, val details: MutableList<JsonObject>, val flows: MutableList<JsonObject>, val discs: MutableList<JsonObject>)

    /** Orders the server made itself (refunds), and changes to uploaded ones, by order number. */
    val orders = LinkedHashMap<String, Order>()

    private fun rename(o: JsonObject?, map: Map<String, String>) = JsonObject().also { r -> o?.entrySet()?.forEach { (k, v) -> map[k]?.let { r.add(it, v) } } }
    private fun list(a: JsonArray?, map: Map<String, String>) = a?.map { rename(it.asJsonObject, map) }?.toMutableList() ?: mutableListOf()
    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString
    private fun dec(v: String?) = v?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    /** An order's piece count, counted as the app counts it (a weighed good is one piece). */
    private fun pieces(goods: List<JsonObject>) = OrderDetailEntity().getAllQuantity(goods.map { ProductItem(saleQuantity = it.str("salesQuantity"), weightWay = it.str("weightWay")) })

    /** Every order: the uploaded ones (read again each call) overlaid by the server's own. */
    fun all(): Map<String, Order> = LinkedHashMap<String, Order>().apply {
        RetailDataEndpoints.orders.values.forEach { json ->
            val o = JsonParser.parseString(json).asJsonObject
            val order = rename(o, ORDER)
            val flows = list(o.getAsJsonArray("payFlows"), FLOW).onEach { f -> f.add("orderNo", order.get("orderNo")); f.str("pmSign")?.let { s -> PayMode.values().find { it.pmSign == s } }?.let { f.addProperty("payName", it.payName) } }
            flows.firstOrNull()?.let { order.addProperty("pmSign", it.str("pmSign")) }
            val products = list(o.getAsJsonArray("products"), PRODUCT)
            order.addProperty("prodNum", pieces(products))
            put(order.str("orderNo")!!, Order(order, products, flows, list(o.getAsJsonArray("discList"), DISC)))
        }
        putAll(orders)
    }

    private fun ok(s: StubServer, v: Any?) = mapOf("success" to true, "code" to 200, "message" to "成功", "data" to (v as? String ?: s.gson.toJson(v)))
    private fun fail(msg: String) = mapOf("success" to false, "code" to 500, "message" to msg)
    private fun data(c: StubServer.Call): JsonObject = c.param("data")?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()

    /** Refund orders made from this order. */
    private fun refundsOf(no: String) = all().values.filter { it.order.str("orderStatus") == "0" && it.order.str("refundOrderNo") == no }

    /** What is still refundable of each good (by productSaleNo) and each pay flow (by payFlowNo). */
    private fun refunded(no: String, key: String, list: (Order) -> List<JsonObject>, field: String) =
        refundsOf(no).flatMap(list).groupBy { it.str(key) }.mapValues { (_, l) -> l.fold(BigDecimal.ZERO) { a, x -> a + dec(x.str(field)).abs() } }

    private fun detail(o: Order): JsonObject = o.order.deepCopy().apply {
        val refund = str("orderStatus") == "0"
        addProperty("orderType", if (refund) "2" else "1")
        addProperty("orderSourceName", OrderSource.fromCode(str("orderSource"))?.label ?: "未知")
        val goods = JsonArray().apply { o.details.forEach { d -> add(d.deepCopy().apply { add("saleQuantity", get("salesQuantity")) }) } }
        val flows = JsonArray().apply { o.flows.forEach { add(it) } }
        add(if (refund) "refundProdDetailList" else "prodDetailList", goods)
        add(if (refund) "refundPayFlowList" else "payFlowList", flows)
        add("discDetailList", JsonArray().apply { o.discs.forEach { d -> add(d.deepCopy().apply { add("labelType", get("ruleTagType")) }) } })
    }

    /** The app's OrderCompleteBean of an order (and the original it refunds, updated); goods give their quantity as saleQuantity too, as in the detail. */
    private fun complete(o: Order, update: Order? = null) = mapOf("order" to o.order, "orderDetailNewList" to sold(o.details), "orderFlowNewList" to o.flows, "discountList" to o.discs,
        "updateOrder" to update?.order, "updateOrderDetailNewList" to update?.details?.let(::sold), "updateOrderFlowNewList" to update?.flows, "updateDiscountList" to update?.discs)
    private fun sold(l: List<JsonObject>) = l.map { d -> d.deepCopy().apply { add("saleQuantity", get("salesQuantity")) } }

    private fun own(no: String): Order? = orders[no] ?: all()[no]?.also { orders[no] = it }

    fun install(s: StubServer) {
        s.on("/open/queryOrderList") { c ->
            val q = data(c)
            val begin = q.str("createTimeBegin"); val end = q.str("createTimeEnd")
            val rows = all().values.map { it.order }.filter { o ->
                val t = o.str("orderTime").orEmpty()
                (begin == null || t >= begin) && (end == null || t <= end) &&
                    (q.str("orderNo").isNullOrEmpty() || o.str("orderNo")!!.contains(q.str("orderNo")!!)) &&
                    (q.str("pmSign").isNullOrEmpty() || o.str("pmSign") == q.str("pmSign")) &&
                    (q.str("cashierId").isNullOrEmpty() || o.str("cashierId") == q.str("cashierId")) &&
                    (q.str("orderSource").isNullOrEmpty() || o.str("orderSource") == q.str("orderSource")) &&
                    when (q.str("orderType")) { "1" -> o.str("orderStatus") != "0"; "2" -> o.str("orderStatus") == "0"; else -> true }
            }.sortedByDescending { it.str("orderTime") }
            // Pages of 20 after the row named by startId (the order number).
            val from = q.str("startId")?.let { id -> rows.indexOfFirst { it.str("orderNo") == id } + 1 } ?: 0
            val page = rows.drop(from).take(20).map { it.deepCopy().apply { add("startId", get("orderNo")); addProperty("orderSourceName", OrderSource.fromCode(str("orderSource"))?.label ?: "未知") } }
            ok(s, mapOf("isLastPage" to if (from + 20 >= rows.size) 1 else 0, "slideList" to page))
        }
        s.on("/open/getOrderDetail") { c -> all()[data(c).str("orderNo")]?.let { ok(s, detail(it)) } ?: fail("订单不存在") }
        s.on("/open/get/order") { c -> all()[data(c).str("orderNo")]?.let { ok(s, complete(it)) } ?: fail("订单不存在") }
        s.on("/open/getRefundOrder") { c ->
            val no = data(c).str("orderNo") ?: return@on fail("订单号不能为空")
            ok(s, refundsOf(no).map { mapOf("orderNo" to it.order.str("orderNo"), "orderTime" to it.order.str("orderTime"), "paidAmt" to it.order.str("paidAmt")) })
        }
        s.on("/open/order/getRefundInfo") { c ->
            val o = all()[data(c).str("orderNo")] ?: return@on fail("订单不存在")
            val no = o.order.str("orderNo")!!
            val qty = refunded(no, "productSaleNo", { it.details }, "salesQuantity"); val amt = refunded(no, "productSaleNo", { it.details }, "prodPaidAmt")
            val paid = refunded(no, "payFlowNo", { it.flows }, "paidAmt")
            ok(s, mapOf("orderNo" to no, "partialRefund" to "true", "discDetailList" to o.discs,
                "prodDetailArray" to o.details.map { d ->
                    val k = d.str("productSaleNo")
                    mapOf("productId" to d.str("productId"), "productName" to d.str("productName"), "productType" to d.str("productType"), "weightWay" to d.str("weightWay"),
                        "productImgUrl" to d.str("productImgUrl"), "productSaleNo" to k, "unitName" to d.str("unitName"), "quantity" to d.str("salesQuantity"), "saleQuantity" to d.str("salesQuantity"),
                        "paidAmount" to d.str("prodPaidAmt"), "cbRefundQuantity" to (dec(d.str("salesQuantity")) - (qty[k] ?: BigDecimal.ZERO)).toPlainString(),
                        "cbRefundPaidAmount" to (dec(d.str("prodPaidAmt")) - (amt[k] ?: BigDecimal.ZERO)).toPlainString())
                },
                "payFlowList" to o.flows.map { f ->
                    val done = paid[f.str("payFlowNo")] ?: BigDecimal.ZERO
                    mapOf("pmSign" to f.str("pmSign"), "payName" to f.str("payName"), "payType" to f.str("payType"), "payFlowNo" to f.str("payFlowNo"), "outTradeNo" to f.str("outTradeNo"),
                        "paidAmt" to f.str("paidAmt"), "refundedAmt" to done.toPlainString(), "refundableAmt" to (dec(f.str("paidAmt")) - done).toPlainString())
                }))
        }
        s.on("/open/order/refund") { c ->
            val r = data(c)
            val orig = own(r.str("orderNo").orEmpty()) ?: return@on fail("订单不存在")
            val no = orig.order.str("orderNo")!!
            val refundNo = r.str("refundOrderNo") ?: return@on fail("退款单号不能为空")
            val qty = refunded(no, "productSaleNo", { it.details }, "salesQuantity")
            val goods = r.getAsJsonArray("refundProdList")?.map { it.asJsonObject }.orEmpty()
            // A good can give back at most what was sold less what earlier refunds took.
            goods.forEach { g ->
                val d = orig.details.firstOrNull { it.str("productSaleNo") == g.str("productSaleNo") } ?: return@on fail("商品不存在")
                if (dec(g.str("refundQuantity")) > dec(d.str("salesQuantity")) - (qty[g.str("productSaleNo")] ?: BigDecimal.ZERO)) return@on fail("退货数量超过可退数量")
            }
            val total = dec(r.str("refundPaidAmt"))
            val time = now()
            val order = orig.order.deepCopy().apply {
                listOf("orderNo" to refundNo, "orderStatus" to "0", "payStatus" to "1", "refundOrderNo" to no, "refundReason" to r.str("refundReason"), "orderTime" to time,
                    "paidAmt" to total.negate().toPlainString(), "amt" to total.negate().toPlainString(), "refundStatus" to "0").forEach { (k, v) -> addProperty(k, v) }
            }
            val details = goods.map { g ->
                orig.details.first { it.str("productSaleNo") == g.str("productSaleNo") }.deepCopy().apply {
                    addProperty("orderNo", refundNo); addProperty("salesQuantity", "-" + g.str("refundQuantity")); addProperty("quantity", "-" + g.str("refundQuantity"))
                    // Its own figures, signed as its paid amount: the refunded quantity's sales amount (priced as the sale was, to the cent) and the amount paid back.
                    val sales = (dec(str("prodPrice")) * dec(g.str("refundQuantity"))).setScale(2, RoundingMode.HALF_UP).negate().toPlainString(); val paid = dec(g.str("refundPaidAmount")).negate().toPlainString()
                    listOf("prodPaidAmt" to paid, "prodSubtotalAmt" to paid, "originalSubtotalAmt" to sales, "prodSalesAmt" to sales, "refundStatus" to "0").forEach { (k, v) -> addProperty(k, v) }
                }
            }.toMutableList()
            order.addProperty("prodNum", pieces(details))
            // The header's sales amount is its lines', what it hands back the refund total, the discount their difference.
            val prodAmt = details.fold(BigDecimal.ZERO) { a, d -> a + dec(d.str("prodSalesAmt")) }
            listOf("prodAmt" to prodAmt, "receiveAmt" to total.negate(), "discAmt" to prodAmt + total).forEach { (k, v) -> order.addProperty(k, v.toPlainString()) }
            val flows = r.getAsJsonArray("refundPayDetail")?.map { it.asJsonObject }.orEmpty().map { p ->
                val f = orig.flows.firstOrNull { it.str("pmSign") == p.str("pmSign") }
                JsonObject().apply {
                    listOf("orderNo" to refundNo, "payFlowNo" to (f?.str("payFlowNo") ?: p.str("payFlowNo")), "pmSign" to p.str("pmSign"), "payName" to (p.str("pmSignName") ?: f?.str("payName")),
                        "payType" to p.str("payType"), "paidAmt" to dec(p.str("refundAmt")).negate().toPlainString(), "paymentAmt" to dec(p.str("refundAmt")).negate().toPlainString(),
                        "refundAmt" to p.str("refundAmt"), "traceTime" to time, "payStatusCode" to "1").forEach { (k, v) -> addProperty(k, v) }
                }
            }.toMutableList()
            val refund = Order(order, details, flows, mutableListOf())
            orders[refundNo] = refund
            // Each sold line given back adds its refund line's quantity and amounts (positive) to its refund figures and is partly or wholly refunded, as the original is once all of its goods are back.
            details.forEach { b ->
                val d = orig.details.first { it.str("productSaleNo") == b.str("productSaleNo") }
                fun back(k: String, from: String) = (dec(d.str(k)) - dec(b.str(from))).toPlainString()
                val n = back("refundQuantity", "salesQuantity")
                listOf("refundQuantity" to n, "refundStatus" to if (dec(n) < dec(d.str("salesQuantity"))) "1" else "2",
                    "refundProdSalesAmt" to back("refundProdSalesAmt", "prodSalesAmt"), "refundProdPaidAmt" to back("refundProdPaidAmt", "prodPaidAmt")).forEach { (k, v) -> d.addProperty(k, v) }
            }
            val left = orig.details.any { d -> dec(d.str("salesQuantity")) > (refunded(no, "productSaleNo", { it.details }, "salesQuantity")[d.str("productSaleNo")] ?: BigDecimal.ZERO) }
            orig.order.addProperty("refundStatus", if (left) "1" else "2")
            orig.order.addProperty("refundPaidAmt", (dec(orig.order.str("refundPaidAmt")) + total).toPlainString())
            ok(s, complete(refund, orig))
        }
        s.on("/open/orderComplete") { c ->
            val d = data(c)
            val o = own(d.str("orderNo").orEmpty()) ?: return@on fail("订单不存在")
            d.getAsJsonArray("payFlowInfoList")?.forEach { p ->
                val f = o.flows.firstOrNull { it.str("payFlowNo") == p.asJsonObject.str("payFlowNo") } ?: return@forEach
                listOf("outTradeNo", "payTime", "payType").forEach { k -> p.asJsonObject.get(k)?.let { f.add(k, it) } }
                f.addProperty("payStatusCode", "1")
            }
            o.order.addProperty("payStatus", "1"); o.order.addProperty("orderStatus", "4")
            ok(s, null)
        }
        s.on("/open/sharePay/cancel") { c ->
            val o = own(data(c).str("orderNo").orEmpty()) ?: return@on fail("订单不存在")
            if (o.order.str("payStatus") != "0") return@on fail("订单已支付，不能取消")
            o.order.addProperty("orderStatus", "5")
            ok(s, null)
        }
        s.on("/open/order/pendingPayCount") { ok(s, all().values.count { it.order.str("payStatus") == "0" && it.order.str("orderStatus") != "5" }) }
        s.on("/open/queryPmSignList") { ok(s, PayMode.values().map { mapOf("code" to it.pmSign, "name" to it.payName) }) }
        s.on("/open/queryOrderSourceList") { ok(s, OrderSource.values().filter { it.code != null && it.code != "-1" }.map { mapOf("code" to it.code, "name" to it.label) }) }
        // Member figures come from the trades the member part keeps.
        s.on("/pos/member/statistics/recharge") {
            val rs = MemberEndpoints.trades.filter { it.kind == "recharge" && it.code == "01" && !it.tradeNo.startsWith("H") }
            ok(s, mapOf("sumNum" to "${rs.size}", "sunBalance" to rs.fold(BigDecimal.ZERO) { a, t -> a + t.pay }.toPlainString(),
                "pmSignGroup" to rs.groupBy { it.pmSign }.map { (k, l) -> mapOf("pmSign" to k, "pmSignName" to l.first().pmSignName, "sumNum" to "${l.size}", "sunBalance" to l.fold(BigDecimal.ZERO) { a, t -> a + t.pay }.toPlainString()) }))
        }
        s.on("/pos/member/trade/getTradeBalance") {
            val t = MemberEndpoints.trades.filter { it.code == "01" }
            fun sum(l: List<MemberEndpoints.Trade>) = l.fold(BigDecimal.ZERO) { a, x -> a + x.pay }.toPlainString()
            val rc = t.filter { it.kind == "recharge" && !it.tradeNo.startsWith("H") }; val sp = t.filter { it.kind == "recharge" && it.tradeNo.startsWith("H") }; val pay = t.filter { it.kind == "pay" }
            ok(s, mapOf("rechargeAmt" to sum(rc), "rechargeNum" to "${rc.size}", "supplementalAmt" to sum(sp), "supplementalNum" to "${sp.size}", "payAmt" to sum(pay), "payNum" to "${pay.size}"))
        }
        // The store's operators, for the signed-in user's store.
        s.on("/api/v2/user/operatorList") { c ->
            val store = SaasEndpoints.session(c)?.second?.storeId
            val users = SaasEndpoints.accounts.flatMap { it.users }.filter { store == null || it.storeId == store }.distinctBy { it.userId }
            mapOf("success" to true, "code" to 200, "message" to "成功", "data" to mapOf("records" to users.map { mapOf("id" to it.userId, "uno" to it.merchantNo, "uname" to it.accountName) }))
        }
        s.on("/store/getStoreConfig") { mapOf("code" to 200, "msg" to "成功", "data" to mapOf("openCashboxControl" to storeCashBox)) }
    }

    /** 1 when the store asks for the opening cash box amount at the start of a shift. */
    var storeCashBox = 0

    fun reset() { orders.clear(); storeCashBox = 0 }
}
