// Stand-in for the CRM member service (search, register, manage, levels, balance, points, recharge rules and trades) and the member part of aggregate pay: state in memory.
package stubserver

import cn.pelvidor.lib.common.utils.BarcodeTypeValidator
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

object MemberEndpoints {
    class Member(
        var id: String, var memberNo: String, var memberCardNo: String, var phone: String, var nickName: String?, var sex: Int = 0,
        var birthday: String? = null, var remark: String? = null, var level: Int = 1, var levelDesc: String? = null, var score: Int = 0,
        var balance: String = "0.00", var payBalance: String = "0.00", var giveBalance: String = "0.00", var memberStatus: Int = 1,
        var consumptionTimes: Int = 0, var registerTime: String = now(), var isOpenMemberDiscount: Boolean = true,
        var scoreDeductionSwitch: Int = 1, var scoreDeductionScore: Int = 100, var scoreDeductionAmt: String = "1.00",
    )
    class Trade(val tradeNo: String, val member: Member, val pay: BigDecimal, val give: BigDecimal, val giveScore: Int, val pmSign: String, val pmSignName: String, var code: String, val kind: String, val time: Date = Date())

    data class Level(val level: Int, val levelName: String, val levelIndex: Int, val currentLevelMaxExperience: String)

    val levels = listOf(Level(1, "普通会员", 0, "1000"), Level(2, "黄金会员", 1, "5000"))
    val members = CopyOnWriteArrayList<Member>()
    val trades = CopyOnWriteArrayList<Trade>()
    /** Recharge rules: pay at least thresholdAmt in one go, get giveAmt and giveScore. */
    val rules = listOf(mapOf("thresholdAmt" to "100", "giveAmt" to "10", "giveScore" to "0"), mapOf("thresholdAmt" to "500", "giveAmt" to "80", "giveScore" to "100"))
    /** Activity uses by member number and activity id. */
    val useCounts = HashMap<String, HashMap<String, Int>>()

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    private fun dec(v: String?) = v?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    private fun money(v: BigDecimal) = v.setScale(2).toPlainString()
    private fun data(c: StubServer.Call): JsonObject = c.param("data")?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString
    private fun ok(s: StubServer, v: Any?, message: String = "成功") = mapOf("success" to true, "code" to 200, "message" to message, "data" to s.gson.toJson(v))
    /** A recharge's answer: its message says how the trade stands, as the app shows the message over returnMsg. */
    private fun traded(s: StubServer, t: Trade) = rechargeData(t).let { ok(s, it, it["returnMsg"] as String) }
    private fun fail(msg: String) = mapOf("success" to false, "code" to 500, "message" to msg)

    fun register(phone: String, name: String?, sex: Int = 0, level: Int = 1): Member {
        val n = members.size + 1
        return Member("$n", "M%08d".format(n), "%022d".format(n), phone, name, sex, level = level, levelDesc = levels.firstOrNull { it.level == level }?.levelName).also { members += it }
    }

    /** The member a scanned dynamic code ("LC" + card number), card, member number or phone names. */
    fun find(id: String?): Member? = id?.removePrefix("LC")?.removePrefix("lc")?.let { k -> members.firstOrNull { it.memberCardNo == k || it.memberNo == k || it.phone == k || it.id == k } }

    private fun addBalance(m: Member, pay: BigDecimal, give: BigDecimal) {
        m.payBalance = money(dec(m.payBalance) + pay); m.giveBalance = money(dec(m.giveBalance) + give)
        m.balance = money(dec(m.payBalance) + dec(m.giveBalance))
    }

    private fun recharge(m: Member, total: BigDecimal, pmSign: String, pmSignName: String, code: String): Trade {
        val rule = rules.filter { dec(it["thresholdAmt"]) <= total }.maxByOrNull { dec(it["thresholdAmt"]) }
        val t = Trade("R%06d".format(trades.size + 1), m, total, dec(rule?.get("giveAmt")), rule?.get("giveScore")?.toInt() ?: 0, pmSign, pmSignName, code, "recharge")
        trades += t
        if (code == "01") settle(t)
        return t
    }

    private fun settle(t: Trade) { addBalance(t.member, t.pay, t.give); t.member.score += t.giveScore }

    private fun rechargeData(t: Trade) = with(t.member) {
        mapOf("tradeNo" to t.tradeNo, "outTradeNo" to t.tradeNo, "payResultCode" to t.code, "totalFee" to money(t.pay), "actualAmt" to money(t.pay),
            "giveAmt" to money(t.give), "giveScore" to "${t.giveScore}", "balance" to balance, "oldBalance" to money(dec(balance) - if (t.code == "01") t.pay + t.give else BigDecimal.ZERO),
            "remainScore" to "$score", "memberCardNo" to memberCardNo, "nickName" to nickName, "phone" to phone, "pmSign" to t.pmSign, "pmSignName" to t.pmSignName,
            "tradeTime" to SimpleDateFormat("yyyyMMddHHmmss").format(t.time), "returnMsg" to when (t.code) { "01" -> "充值成功"; "03" -> "支付中"; else -> "付款码无效" })
    }

    /** Balance write-off (sign -1) or back-entry (+1); the password arrives MD5-hashed then RSA-encrypted and must be there. */
    private fun manual(s: StubServer, c: StubServer.Call, sign: Int): Any {
        val d = data(c)
        val m = find(d.str("memberNo")) ?: return fail("会员不存在")
        if (d.str("password").isNullOrEmpty()) return fail("请输入支付密码")
        val pay = dec(d.str("payBalance")); val give = dec(d.str("giveBalance")); val score = d.str("score")?.toBigDecimalOrNull()?.toInt() ?: 0
        if (pay.signum() < 0 || give.signum() < 0 || score < 0 || pay.signum() + give.signum() + score == 0) return fail("请输入金额或积分")
        if (sign < 0 && (pay > dec(m.payBalance) || give > dec(m.giveBalance) || score > m.score)) return fail("余额或积分不足")
        addBalance(m, pay.multiply(BigDecimal(sign)), give.multiply(BigDecimal(sign))); m.score += sign * score
        trades += Trade("H%06d".format(trades.size + 1), m, pay, give, score, "03", "会员", "01", if (sign < 0) "pay" else "recharge")
        return ok(s, m)
    }

    /** The member part of an aggregate pay: balance and points come off; null when the pay names no member. */
    fun unionPay(s: StubServer, c: StubServer.Call): Any? {
        val d = data(c)
        val m = find(d.str("memberNo")) ?: return null
        val parts = d.getAsJsonArray("basePayListInfoList")?.map { it.asJsonObject }.orEmpty()
        val member = parts.filter { it.str("memberPay") == "1" }
        val score = member.sumOf { it.str("score")?.toIntOrNull() ?: 0 }
        val pointsAmt = if (score > 0) dec(m.scoreDeductionAmt).multiply(BigDecimal(score / m.scoreDeductionScore)) else BigDecimal.ZERO
        val balance = member.fold(BigDecimal.ZERO) { a, p -> a + dec(p.str("totalFee")) } - pointsAmt
        val codeOk = parts.all { p -> p.str("authCode")?.let(BarcodeTypeValidator::isPaymentCode) ?: true }
        val msg = when {
            m.memberStatus != 1 -> "会员已停用"
            score > m.score -> "积分不足"
            balance > dec(m.balance) -> "余额不足"
            !codeOk -> "付款码无效"
            else -> null
        }
        if (msg == null) {
            val fromPay = balance.min(dec(m.payBalance))
            addBalance(m, fromPay.negate(), (balance - fromPay).negate())
            m.score += dec(d.str("paidAmt")).toInt() - score
            m.consumptionTimes++
        }
        val r = mapOf("orderNo" to d.str("orderNo"), "terminalTrace" to d.str("terminalTrace"), "terminalTime" to d.str("terminalTime"), "memberOutTradeNo" to "U%06d".format(trades.size + 1),
            "payResult" to if (msg == null) "1" else "3", "message" to (msg ?: "支付成功"), "score" to "${dec(d.str("paidAmt")).toInt()}", "experience" to "0", "totalFee" to d.str("paidAmt"))
        PayEndpoints.unionPays[d.str("terminalTrace").orEmpty()] = r
        return if (msg == null) ok(s, r) else fail(msg)
    }

    fun install(s: StubServer) {
        members.clear(); trades.clear(); useCounts.clear()
        register("13800000001", "张三", 1).also { addBalance(it, BigDecimal("200"), BigDecimal("20")); it.score = 500 }
        val crm = "/pos/member"
        s.on("$crm/terminal/querymember") { c -> find(data(c).str("user_id"))?.let { ok(s, it) } ?: fail("会员不存在") }
        s.on("$crm/query") { c ->
            val k = data(c).str("keyword").orEmpty()
            ok(s, members.filter { k.isNotEmpty() && (it.phone.contains(k) || it.memberNo == k || it.memberCardNo == k || it.nickName?.contains(k) == true) })
        }
        s.on("$crm/terminal/registerMember") { c ->
            val d = data(c); val phone = d.str("phone").orEmpty()
            when {
                !phone.matches(Regex("1\\d{10}")) -> fail("请输入11位手机号")
                members.any { it.phone == phone } -> fail("该手机号已注册")
                else -> ok(s, register(phone, d.str("nick_name"), d.str("sex")?.toIntOrNull() ?: 0, d.str("level")?.toIntOrNull()?.takeIf { l -> levels.any { it.level == l } } ?: 1).apply {
                    birthday = d.str("birthday"); remark = d.str("remark") })
            }
        }
        s.on("$crm/manage/detail") { c -> find(data(c).str("id"))?.let { ok(s, it) } ?: fail("会员不存在") }
        s.on("$crm/manage/edit") { c ->
            val d = data(c)
            find(d.str("id"))?.apply { nickName = d.str("nick_name"); sex = d.str("sex")?.toIntOrNull() ?: sex; birthday = d.str("birthday"); remark = d.str("remark") }?.let { ok(s, it) } ?: fail("会员不存在")
        }
        s.on("$crm/manage/enable") { c -> find(data(c).str("id"))?.apply { memberStatus = 1 }?.let { ok(s, it) } ?: fail("会员不存在") }
        s.on("$crm/manage/stop") { c -> find(data(c).str("id"))?.apply { memberStatus = 2 }?.let { ok(s, it) } ?: fail("会员不存在") }
        s.on("$crm/manage/summary") { c ->
            val m = find(data(c).str("id")) ?: return@on fail("会员不存在")
            val rs = trades.filter { it.member === m && it.kind == "recharge" && it.code == "01" }
            val pay = rs.fold(BigDecimal.ZERO) { a, t -> a + t.pay }; val give = rs.fold(BigDecimal.ZERO) { a, t -> a + t.give }
            ok(s, mapOf("rechargeBalance" to m.payBalance, "giveBalance" to m.giveBalance, "balance" to m.balance, "rechargeAmt" to money(pay), "rechargeGiveAmt" to money(give),
                "rechargeBalanceAmt" to money(pay + give), "inScore" to "${rs.sumOf { it.giveScore }}", "expireScore" to "0", "useScore" to "${trades.filter { it.member === m && it.kind == "pay" }.sumOf { it.giveScore }}", "score" to "${m.score}"))
        }
        s.on("$crm/trade/get/level/nums") { ok(s, levels) }
        s.on("$crm/manage/get/list") { c ->
            val d = data(c); val k = d.str("phoneOrNameOrNo").orEmpty().removePrefix("LC").removePrefix("lc")
            val size = d.str("page_size")?.toIntOrNull() ?: 20; val page = d.str("page_number")?.toIntOrNull() ?: 1
            val all = members.filter { m -> (k.isEmpty() || m.phone.contains(k) || m.memberNo == k || m.memberCardNo == k || m.nickName?.contains(k) == true) &&
                d.str("level").let { it.isNullOrEmpty() || it.split(',').contains("${m.level}") } && d.str("status").let { it.isNullOrEmpty() || it == "${m.memberStatus}" } }
            ok(s, mapOf("records" to all.drop((page - 1) * size).take(size), "current" to page, "size" to size, "total" to all.size))
        }
        s.on("$crm/rule/recharge") { ok(s, mapOf("ruleList" to rules)) }
        s.on("$crm/balance/recharge/cashPay") { c ->
            val d = data(c); val m = find(d.str("memberNo")) ?: return@on fail("会员不存在"); val total = dec(d.str("totalFee"))
            if (total.signum() <= 0) fail("请输入充值金额") else ok(s, rechargeData(recharge(m, total, d.str("pmSign").orEmpty(), d.str("pmSignName").orEmpty(), "01")))
        }
        // A valid pay code starts a trade that is paying until the first query.
        s.on("$crm/balance/recharge/barcodePay") { c ->
            val d = data(c); val m = find(d.str("memberNo")) ?: return@on fail("会员不存在"); val total = dec(d.str("totalFee"))
            if (total.signum() <= 0) return@on fail("请输入充值金额")
            traded(s, recharge(m, total, "01", "扫码支付", if (BarcodeTypeValidator.isPaymentCode(d.str("authNo").orEmpty())) "03" else "02"))
        }
        s.on("$crm/balance/recharge/queryRecharge") { c ->
            val t = trades.firstOrNull { it.tradeNo == data(c).str("tradeNo") } ?: return@on fail("交易不存在")
            if (t.code == "03") { t.code = "01"; settle(t) }
            traded(s, t)
        }
        s.on("$crm/balance/pay/manual") { c -> manual(s, c, -1) }
        s.on("$crm/balance/recharge/manual") { c -> manual(s, c, 1) }
        s.on("/open/activity/member/use/query") { c ->
            val d = data(c); val counts = useCounts[d.str("memberNo")].orEmpty()
            ok(s, mapOf("list" to d.getAsJsonArray("activityIdList")?.map { it.asString }.orEmpty().map { mapOf("activityId" to it, "total" to (counts[it] ?: 0)) }))
        }
    }
}
