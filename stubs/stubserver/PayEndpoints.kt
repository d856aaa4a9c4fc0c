// Stand-in for the payment gateway (barcode / QR pay and query, aggregate pay and query, share-pay code): trades kept in memory by trace number.
package stubserver

import cn.pelvidor.lib.common.utils.BarcodeTypeValidator
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

object PayEndpoints {
    class Trade(val trace: String, val time: String, val totalFee: String, val payType: String, val outTradeNo: String, var state: String)

    /** Trades by terminal trace number. */
    val trades = ConcurrentHashMap<String, Trade>()
    /** Aggregate (union) pays by terminal trace number: the data map the app sent and the result. */
    val unionPays = ConcurrentHashMap<String, Map<String, Any?>>()
    private var seq = 0

    private fun now() = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
    private fun newTradeNo() = "S" + now() + "%06d".format(synchronized(this) { ++seq })

    /** A customer's phone paying a QR trade (tests and the README's command call this). */
    fun markPaid(trace: String): Boolean = trades[trace]?.let { it.state = "SUCCESS"; true } ?: false

    private fun payBody(t: Trade?, code: String = "01", msg: String = "成功") = if (t == null) mapOf("return_code" to "02", "return_msg" to "交易不存在", "result_code" to "02") else mapOf(
        "return_code" to "01", "return_msg" to msg, "result_code" to code, "pay_type" to t.payType, "total_fee" to t.totalFee,
        "receipt_fee" to t.totalFee, "terminal_trace" to t.trace, "terminal_time" to t.time, "out_trade_no" to t.outTradeNo,
        "trade_state" to t.state, "end_time" to if (t.state == "SUCCESS") now() else null,
    )

    private fun resultCode(t: Trade) = when (t.state) { "SUCCESS" -> "01"; "NOTPAY", "USERPAYING" -> "03"; else -> "02" }

    fun install(s: StubServer) {
        s.on("/pay/open/barcodepay") { c ->
            val trace = c.param("terminal_trace").orEmpty()
            // Whether the trade succeeds rests only on the format of auth_no, and no payer is
            // charged. A well-formed code always gives SUCCESS and any other code gives PAYERROR,
            // so this stub never answers a barcode pay with NOTPAY or USERPAYING.
            val ok = BarcodeTypeValidator.isPaymentCode(c.param("auth_no").orEmpty())
            val t = Trade(trace, c.param("terminal_time").orEmpty(), c.param("total_fee").orEmpty(), "010", newTradeNo(), if (ok) "SUCCESS" else "PAYERROR")
            trades[trace] = t
            payBody(t, resultCode(t), if (ok) "支付成功" else "付款码无效")
        }
        s.on("/pay/open/qrpay") { c ->
            val trace = c.param("terminal_trace").orEmpty()
            // A QR trade stays NOTPAY until markPaid or /pay/open/markpaid is called, because no
            // customer payment can reach it here. A second qrpay with the same trace returns the
            // kept trade and ignores the new fee and time.
            val t = trades.getOrPut(trace) { Trade(trace, c.param("terminal_time").orEmpty(), c.param("total_fee").orEmpty(), "016", newTradeNo(), "NOTPAY") }
            payBody(t) + ("qr_url" to "${s.url}/pay/open/qrcode?trace=$trace")
        }
        s.on("/pay/open/query") { c ->
            val t = c.param("pay_trace")?.let { trades[it] } ?: c.param("out_trade_no")?.let { no -> trades.values.firstOrNull { it.outTradeNo == no } }
            if (t == null) payBody(null) else payBody(t, resultCode(t))
        }
        s.on("/pay/open/markpaid") { c -> mapOf("success" to markPaid(c.param("trace").orEmpty())) }
        s.on("/open/aggregate/pay") { c -> MemberEndpoints.unionPay(s, c)?.let { return@on it }
            val data = c.param("data")?.let { JsonParser.parseString(it).asJsonObject }
            val trace = data?.get("terminalTrace")?.asString.orEmpty()
            // Each part is paid if it is not a scanned code, or its code is a valid pay code.
            val parts = data?.getAsJsonArray("basePayListInfoList")?.map { it.asJsonObject }.orEmpty()
            val paid = parts.all { p -> p.get("authCode")?.takeUnless { it.isJsonNull }?.asString?.let(BarcodeTypeValidator::isPaymentCode) ?: true }
            val fen = data?.get("paidAmt")?.asString?.toBigDecimalOrNull()?.movePointRight(2)?.toBigInteger()?.toString()
            // payResult "1" is paid; any other value is a failure.
            val result = mapOf("orderNo" to data?.get("orderNo")?.asString, "totalFee" to fen, "receiptFee" to fen, "terminalTrace" to trace,
                "terminalTime" to data?.get("terminalTime")?.asString, "outTradeNo" to newTradeNo(), "memberOutTradeNo" to newTradeNo(), "payType" to "010",
                "endTime" to now(), "payResult" to if (paid) "1" else "3", "message" to if (paid) "支付成功" else "付款码无效")
            unionPays[trace] = result
            mapOf("success" to true, "code" to 200, "message" to result["message"], "data" to s.gson.toJson(result))
        }
        s.on("/open/aggregate/query") { c ->
            val trace = c.param("data")?.let { JsonParser.parseString(it).asJsonObject.get("terminalTrace")?.asString }
            val r = unionPays[trace.orEmpty()]
            if (r == null) mapOf("success" to false, "code" to 404, "message" to "交易不存在")
            else mapOf("success" to true, "code" to 200, "message" to r["message"], "data" to s.gson.toJson(r))
        }
        s.on("/open/sharePay/code") { c ->
            val orderNo = c.param("data")?.let { JsonParser.parseString(it).asJsonObject.get("orderNo")?.asString }
            if (orderNo.isNullOrEmpty()) mapOf("success" to false, "code" to 400, "message" to "缺少订单号")
            else mapOf("success" to true, "code" to 200, "message" to "成功", "data" to s.gson.toJson(mapOf("createDate" to now(), "orderStatus" to "0", "url" to "${s.url}/share/pay?orderNo=$orderNo")))
        }
    }
}
