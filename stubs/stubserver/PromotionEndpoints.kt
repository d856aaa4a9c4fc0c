// Stand-in for the marketing backend (/open/activity/*): the activities the server keeps, and the pricing bundle it hands out.
package stubserver

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PromotionEndpoints {
    /** Activities in the app's ActivityBean shape; a test adds to it. */
    val activities = mutableListOf<Map<String, Any?>>()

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
     * its dishCondition admits (benefit.type "2": value is a rate in tenths, else an amount off), spread over the lines.
     * Lines with a manual price (xjAmount) take no promotion. Gifts are free.
     */
    val BUNDLE = """
function __num(v) { var n = parseFloat(v); return isNaN(n) ? 0 : n; }
function __has(list, v) { return !!list && list.indexOf(v) >= 0; }
function __sku(list, it) { return !!list && list.some(function (s) { return s.productId == it.productId && (!s.specId || s.specId == it.specId); }); }
function __admits(act, it) {
  var d = act.dishCondition || {};
  if (__sku(d.excludeSkus, it) || __has(d.excludeCategories, it.categoryId) || __has(d.excludeBrands, it.brandId)) return false;
  if (!d.scope || d.scope == "all" || d.scope == "0") return true;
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
  var fee = b.type == "2" ? base * (1 - v / 10) : Math.min(v, base);
  return { goods: goods, fee: __round(fee), step: steps[0] };
}
function __status(act, p) {
  return { activityId: act.activityId, activityName: act.activityName || "", discountFee: p.fee, applicable: p.fee > 0 ? 1 : 0,
    activityType: act.activityType, msg: p.fee > 0 ? "" : "未满足活动条件", gifts: [], rawCandidates: p.goods, proActivity: act };
}
function calculatePromotion(input) {
  var items = __lines(input), statuses = [], total = 0;
  var chosen = input.manualSelectActivityId || [];
  (input.activityInfo || []).forEach(function (info) {
    var act = info.activityRules || {};
    act.activityId = act.activityId || info.activityId;
    var p = __price(act, items);
    statuses.push(__status(act, p));
    if (p.fee <= 0 || (!input.autoSwitch && chosen.indexOf(act.activityId) < 0)) return;
    var base = p.goods.reduce(function (s, it) { return s + __left(it); }, 0), left = p.fee;
    p.goods.forEach(function (it, i) {
      var share = i == p.goods.length - 1 ? left : __round(p.fee * __left(it) / base);
      left = __round(left - share);
      it.discount = __round(it.discount + share);
      it.ruleDetail.push({ activityId: act.activityId, activityType: String(act.activityType), activityName: act.activityName || "",
        ruleTag: p.step.key, ruleTagType: String(act.activityType), labelText: "满" + p.step.key, discountFee: share });
    });
    total += p.fee;
  });
  var gifts = (input.giftItems || []).map(function (g) {
    var it = JSON.parse(JSON.stringify(g)); it.discount = __round(it.originAmount * it.salesNum);
    it.ruleDetail = [{ activityId: String(it.giftProductRuleIndex || "").split("_")[0], activityType: "6", activityName: "赠品", discountFee: it.discount }];
    return it;
  });
  return { maxDiscount: __round(total), calVersion: input.calVersion, cartItems: items, giftItems: gifts, orderDiscount: [], activityArrats: statuses };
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
