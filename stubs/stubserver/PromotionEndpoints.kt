// Stand-in for the marketing backend (/open/activity/*): the activities the server keeps, and the pricing bundle it hands out.
package stubserver

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PromotionEndpoints {
    /** Activities in the app's ActivityBean shape: whole-store ladders of one step, thresholds by amount (sillCondition 2) over all
     *  the activity's goods (allDiscountSwitch), as the bundle prices them; 满3打9折 goes with no other activity. */
    val activities = mutableListOf<Map<String, Any?>>()

    init { reset() }

    /** The server's own activities again. */
    fun reset() {
        activities.clear()
        activities += listOf(activity("A1", "满3减1", "FIXED_DISCOUNT", "22", "3", "1"), activity("A2", "满5赠1份", "DONATION", "26", "5", "1"),
            activity("A3", "满3打9折", "RATE_DISCOUNT", "23", "3", "9", "不与其他活动同享"))
    }

    private fun activity(id: String, name: String, type: String, calculateId: String, key: String, value: String, share: String? = null) = mapOf(
        "activityId" to id, "activityName" to name, "activityType" to 1, "status" to 1, "activityCalculateId" to calculateId, "dishCondition" to mapOf("scope" to "ALL"),
        "userCondition" to mapOf("type" to "ALL"), "limitCondition" to mapOf("sharePriceDesc" to share), "sillCondition" to mapOf("type" to 2),
        "benefit" to mapOf("type" to type, "sillDiscountRule" to mapOf("ladderDiscount" to listOf(mapOf("key" to key, "value" to value, "allDiscountSwitch" to true)))))

    private fun ok(data: String) = mapOf("success" to true, "code" to 200, "message" to "成功", "data" to data)

    /** AES-CBC keyed by a token: key its last 16 chars, IV the 16 before (the POS access token here, the login token for it). */
    fun aes(token: String, text: String): String = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(token.takeLast(16).toByteArray(), "AES"), IvParameterSpec(token.dropLast(16).takeLast(16).toByteArray()))
        Base64.getEncoder().encodeToString(doFinal(text.toByteArray()))
    }

    fun install(s: StubServer) {
        s.on("/open/activity/query") { ok(s.gson.toJson(mapOf("total" to activities.size, "list" to activities))) }
        s.on("/open/activity/calUrl") { call ->
            val md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(BUNDLE.toByteArray()))
            val info = mapOf("md5" to md5, "timestamp" to BUNDLE.hashCode().toLong(), "url" to "${s.url}/open/activity/bundle.js")
            ok(aes(SaasEndpoints.md5(call.param("user_id").orEmpty()), s.gson.toJson(info)))
        }
        s.on("/open/activity/bundle.js") { BUNDLE }
    }

    /**
     * The pricing bundle: member prices (activity type "10"), then each activity's threshold ladder over the goods
     * its dishCondition admits (benefit.type RATE_DISCOUNT: value is a rate in tenths; DONATION: value is the number
     * of the activity's goods given, offered as gifts; else an amount off), spread over the lines. An activity whose
     * sharePriceDesc says "不与其他活动同享" goes with no other: the recommended choice takes the biggest discounts
     * first, a manual choice the last chosen first. maxDiscount is the recommended choice's discount, its gifts included.
     * Lines with a manual price (xjAmount) take no promotion. Gifts are free while their activity applies, else priced as goods.
     */
    val BUNDLE = """
function __num(v) { var n = parseFloat(v); return isNaN(n) ? 0 : n; }
function __has(list, v) { return !!list && list.indexOf(v) >= 0; }
function __sku(list, it) { return !!list && list.some(function (s) { return s.productId == it.productId && (!s.specId || s.specId == it.specId); }); }
function __admits(act, it) {
  var d = act.dishCondition || {};
  if (__sku(d.excludeSkus, it) || __has(d.excludeCategories, it.categoryId) || __has(d.excludeBrands, it.brandId)) return false;
  if (!d.scope || d.scope == "ALL") return true;
  return __sku(d.includeSkus, it) || __has(d.includeCategories, it.categoryId) || __has(d.includeBrands, it.brandId);
}
function __round(v) { return Math.round(v * 100) / 100; }
function __left(it) { return it.originAmount * it.salesNum - it.discount; }
function __lines(input) {
  var useMember = !!input.userInfo && input.userInfo.useMemberPrice == "1";
  return input.cartItems.map(function (c) {
    var it = JSON.parse(JSON.stringify(c)); it.discount = 0; it.ruleDetail = [];
    if (it.xjAmount > 0) { it.discount = __round((it.originAmount - it.xjAmount) * it.salesNum); return it; }
    if (useMember && it.memberPrice != null && it.memberPrice < it.originAmount) {
      var fee = __round((it.originAmount - it.memberPrice) * it.salesNum);
      it.discount = fee;
      it.ruleDetail.push({ activityId: "member", activityType: "10", activityName: "会员价", ruleTagType: "10", labelText: "会员价", discountFee: fee });
    }
    return it;
  });
}
function __price(act, items) {
  var goods = items.filter(function (it) { return !(it.xjAmount > 0) && __admits(act, it); });
  var base = goods.reduce(function (s, it) { return s + __left(it); }, 0);
  var b = act.benefit || {}, rule = b.sillDiscountRule || {};
  var steps = (rule.ladderDiscount || []).filter(function (l) { return __num(l.key) <= base + 1e-9; });
  steps.sort(function (x, y) { return __num(y.key) - __num(x.key); });
  if (!goods.length || !steps.length) return { goods: goods, fee: 0, step: null };
  var v = __num(steps[0].value);
  var fee = b.type == "RATE_DISCOUNT" ? base * (1 - v / 10) : b.type == "DONATION" ? 0 : Math.min(v, base);
  return { goods: goods, fee: __round(fee), step: steps[0] };
}
function __gifts(act, p) {
  if ((act.benefit || {}).type != "DONATION" || !p.step) return [];
  var n = Math.floor(__num(p.step.value));
  return [{ productInfo: p.goods.map(function (it) { return { giftProductId: it.productId, giftSpecId: it.specId }; }),
    giftProductRuleIndex: act.activityId + "_0", giftNum: n, text: "赠送活动商品" + n + "份" }];
}
function __status(act, p) {
  return { activityId: act.activityId, activityName: act.activityName || "", discountFee: p.fee, applicable: p.step ? 1 : 0,
    activityType: act.activityType, msg: p.step ? "" : "未满足活动条件", gifts: __gifts(act, p), rawCandidates: p.goods, proActivity: act };
}
function __alone(act) { return ((act.limitCondition || {}).sharePriceDesc || "").indexOf("不与其他活动同享") >= 0; }
function __pick(acts, prices, order) {
  var kept = [];
  order.forEach(function (i) { if (i >= 0 && prices[i].step && !kept.some(function (k) { return __alone(acts[k]) || __alone(acts[i]); })) kept.push(i); });
  return kept;
}
function __apply(input, acts, kept) {
  var items = __lines(input);
  acts.forEach(function (act, i) {
    var p = __price(act, items);
    if (!p.step || kept.indexOf(i) < 0) return;
    var base = p.goods.reduce(function (s, it) { return s + __left(it); }, 0), left = p.fee;
    p.goods.forEach(function (it, j) {
      var share = j == p.goods.length - 1 ? left : __round(p.fee * __left(it) / base);
      left = __round(left - share);
      it.discount = __round(it.discount + share);
      it.ruleDetail.push({ activityId: act.activityId, activityType: String(act.activityType), activityName: act.activityName || "",
        ruleTag: p.step.key, ruleTagType: String(act.activityType), labelText: "满" + p.step.key, discountFee: share });
    });
  });
  return items;
}
function __given(input, items) {
  return (input.giftItems || []).map(function (g) {
    var it = JSON.parse(JSON.stringify(g)), id = String(it.giftProductRuleIndex || "").split("_")[0];
    var on = items.some(function (c) { return c.ruleDetail.some(function (r) { return r.activityId == id; }); });
    it.discount = on ? __round(it.originAmount * it.salesNum) : 0;
    it.ruleDetail = on ? [{ activityId: id, activityType: "6", activityName: "赠品", discountFee: it.discount }] : [];
    return it;
  });
}
function __saved(items) { return items.reduce(function (s, it) { return s + it.ruleDetail.reduce(function (t, r) { return t + r.discountFee; }, 0); }, 0); }
function calculatePromotion(input) {
  var acts = (input.activityInfo || []).map(function (info) { var act = info.activityRules || {}; act.activityId = act.activityId || info.activityId; return act; });
  var prices = acts.map(function (act) { return __price(act, __lines(input)); }), ids = acts.map(function (act) { return act.activityId; });
  var best = __apply(input, acts, __pick(acts, prices, ids.map(function (id, i) { return i; }).sort(function (x, y) { return prices[y].fee - prices[x].fee; })));
  var items = input.autoSwitch ? best : __apply(input, acts, __pick(acts, prices, (input.manualSelectActivityId || []).map(function (id) { return ids.indexOf(id); }).reverse()));
  return { maxDiscount: __round(__saved(best.concat(__given(input, best)))), calVersion: input.calVersion, cartItems: items, giftItems: __given(input, items), orderDiscount: [],
    activityArrats: acts.map(function (act, i) { return __status(act, prices[i]); }) };
}
function calculateCandidate(input) {
  var items = __lines(input);
  var statuses = (input.activityInfo || []).filter(function (info) {
    return !input.manualSelectActivityId || !input.manualSelectActivityId.length || input.manualSelectActivityId.indexOf(info.activityId) >= 0;
  }).map(function (info) { var act = info.activityRules || {}; act.activityId = act.activityId || info.activityId; return __status(act, __price(act, items)); });
  return { maxDiscount: 0, calVersion: input.calVersion, cartItems: items, giftItems: [], orderDiscount: [], activityArrats: statuses };
}
""".trimIndent()
}
