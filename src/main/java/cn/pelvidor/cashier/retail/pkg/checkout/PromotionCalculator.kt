/*
 * Turns checkout session state into a PromotionRequest, sends it to PromotionManager, and converts
 * the response into rounded line and gift prices. Both candidates and calculate build their
 * payload through request. calculate matches response rows back to session lines, derives
 * original, manual, promotion and payable amounts, then sums subtotals, total discount and hit
 * activities into a PricingResult.Success. Amounts derived here pass through money(), which rounds
 * to two decimals half-up.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.engine.PromotionManager
import cn.pelvidor.cashier.retail.pkg.entity.ActivityInfoReq
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.CartItemReq
import cn.pelvidor.cashier.retail.pkg.entity.EnvInfo
import cn.pelvidor.cashier.retail.pkg.entity.GiftItemReq
import cn.pelvidor.cashier.retail.pkg.entity.PromotionRequest
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.entity.UserInfo
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.lib.base.log.PromotionLog
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG = "PromotionCalculator"

/**
 * 把会话状态组装成算价请求交给 [PromotionManager]，再把响应换算为各行金额。
 */
object PromotionCalculator {
    /**
     * The request is rebuilt on each call and stamped with the current local time. autoSwitch is
     * off while a manual selection is active, and only then are manualSelectActivityIds sent. A
     * blank cartNo falls back to productSaleNo. xjAmount carries the final unit price for lines
     * with a manual price, otherwise 0.0.
     */
    private fun request(state: CheckoutSessionState): PromotionRequest {
        val member = state.member
        return PromotionRequest(
            env = EnvInfo(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()), 0),
            userInfo = member?.let { UserInfo(vip = "1", vipLevel = it.level.toString(), useMemberPrice = if (it.isOpenMemberDiscount) "1" else "0") },
            autoSwitch = !state.manualSelectionActive,
            calVersion = state.pricingRevision.toString(),
            cartItems = state.lines.map { l ->
                CartItemReq(
                    cartNo = l.cartNo.ifBlank { l.productSaleNo }, productSaleNo = l.productSaleNo, sourceLineId = l.sourceLineId,
                    productId = l.productId, specId = l.specId, brandId = l.brandId, pType = listOf(l.productType),
                    originAmount = l.originalUnitPrice.toDouble(), memberPrice = l.memberUnitPrice?.toDouble(),
                    categoryId = l.categoryId, salesNum = l.quantity.toDouble(),
                    xjAmount = if (l.hasManualPrice) l.finalUnitPrice.toDouble() else 0.0,
                )
            },
            giftItems = state.giftSelections.map { g ->
                val l = g.line
                // A gift row sends its mainSourceLineId as sourceLineId, not an id of its own
                // line.
                GiftItemReq(
                    cartNo = l.cartNo.ifBlank { l.productSaleNo }, productSaleNo = l.productSaleNo, sourceLineId = g.mainSourceLineId,
                    productId = l.productId, specId = l.specId, brandId = l.brandId, pType = listOf(l.productType),
                    originAmount = l.originalUnitPrice.toDouble(), categoryId = l.categoryId, salesNum = l.quantity.toDouble(),
                    giftProductRuleIndex = g.giftProductRuleIndex,
                )
            },
            manualSelectActivityId = if (state.manualSelectionActive) state.manualSelectActivityIds else emptyList(),
            activityInfo = PromotionCache.getPromotionActivity().map { ActivityInfoReq(it.activityId.orEmpty(), it) },
        )
    }

    /**
     * Returns only the activityArrats list of a candidate calculation; no prices are derived.
     */
    suspend fun candidates(state: CheckoutSessionState): List<ActivityStatusRes> =
        PromotionManager.calculateCandidate(request(state)).activityArrats

    suspend fun calculate(state: CheckoutSessionState): PricingResult {
        // An empty cart returns Invalid before the engine is called.
        if (state.lines.isEmpty()) return PricingResult.Invalid("购物车为空")
        val response = PromotionManager.calculate(request(state))
        val linePrices = state.lines.associate { line ->
            val items = response.cartItems.filter { it.sourceLineId == line.sourceLineId || (it.sourceLineId.isNullOrBlank() && it.productSaleNo == line.productSaleNo) }
            val original = line.originalUnitPrice.multiply(line.quantity).money()
            // Manual adjustment is the gap between the original amount and the line subtotal, e.g.
            // 10.00 x 3 = 30.00 with subtotal 24.00 gives 6.00.
            val manual = if (line.hasManualPrice) original.subtract(line.subtotal.money()) else BigDecimal.ZERO
            val rows = items.map { item ->
                val qty = BigDecimal.valueOf(item.salesNum)
                val rowOriginal = line.originalUnitPrice.multiply(qty).money()
                // Manual adjustment per row: with original 10.00, final 8.00 and salesNum 2, 20.00
                // minus 16.00 gives 4.00. Payable is clamped at zero.
                val rowManual = if (line.hasManualPrice) rowOriginal.subtract(line.finalUnitPrice.multiply(qty).money()) else BigDecimal.ZERO
                val discount = BigDecimal.valueOf(item.discount).money()
                CheckoutLineRow(item.productSaleNo, item.cartNo, qty, rowOriginal, discount, rowOriginal.subtract(rowManual).subtract(discount).max(BigDecimal.ZERO), item.ruleDetail.orEmpty().map(::detail))
            }
            val discount = rows.fold(BigDecimal.ZERO) { a, r -> a.add(r.promotionDiscount) }
            // Details from all rows are merged per activityId, keeping the first entry and summing
            // the amounts. Rows are kept only when the line was split into more than one.
            line.sourceLineId to CheckoutLinePrice(
                line.sourceLineId, items.firstOrNull()?.cartNo ?: line.cartNo, original, manual, discount,
                original.subtract(manual).subtract(discount).max(BigDecimal.ZERO),
                rows.flatMap { it.promotions }.groupBy { it.activityId }.map { (_, d) -> d.first().copy(amount = d.fold(BigDecimal.ZERO) { a, x -> a.add(x.amount) }) },
                rows.takeIf { it.size > 1 }.orEmpty(),
            )
        }
        // Gifts are matched by productSaleNo alone, using the first response row. Without a match,
        // the discount equals the original amount, so payable becomes zero.
        val giftPrices = state.giftSelections.map { g ->
            val item = response.giftItems.firstOrNull { it.productSaleNo == g.line.productSaleNo }
            val original = g.line.originalUnitPrice.multiply(g.line.quantity).money()
            val discount = item?.let { BigDecimal.valueOf(it.discount).money() } ?: original
            CheckoutGiftPrice(g.line.productSaleNo, item?.cartNo.orEmpty(), g.line.productId, g.line.specId, g.line.quantity,
                original, discount, original.subtract(discount).max(BigDecimal.ZERO), item?.ruleDetail.orEmpty().map(::detail))
        }
        val lineSubtotals = linePrices.mapValues { it.value.payableAmount }
        val giftSubtotal = giftPrices.fold(BigDecimal.ZERO) { a, g -> a.add(g.payableAmount) }
        // Starts from giftSubtotal and adds each line's payable amount.
        val subtotal = lineSubtotals.values.fold(giftSubtotal, BigDecimal::add)
        val promotionDiscount = linePrices.values.fold(BigDecimal.ZERO) { a, l -> a.add(l.promotionDiscount) }
            .add(giftPrices.fold(BigDecimal.ZERO) { a, g -> a.add(g.promotionDiscount) })
        // Hits merge every cart and gift rule detail per activityId, summing the raw discountFee
        // values without rounding.
        val hits = response.cartItems.flatMap { it.ruleDetail.orEmpty() }.plus(response.giftItems.flatMap { it.ruleDetail.orEmpty() })
            .groupBy { it.activityId }.map { (_, list) -> list.first().copy(discountFee = list.sumOf { it.discountFee }) }
        PromotionLog.d("算价完成 lines=${state.lines.size} subtotal=$subtotal hits=${hits.size}", TAG)
        return PricingResult.Success(subtotal, lineSubtotals, giftSubtotal, linePrices, giftPrices, promotionDiscount,
            response.calVersion, response.activityArrats, hits, BigDecimal.valueOf(response.maxDiscount).money())
    }

    /**
     * discountFee is rounded to two decimals when converted.
     */
    private fun detail(r: RuleDetailRes) = CheckoutPromotionDetail(r.activityId, r.activityType, r.activityName, BigDecimal.valueOf(r.discountFee).money(), r.ruleTagType, r.labelText)

    /**
     * Example: 12.345 becomes 12.35, and 12.344 becomes 12.34.
     */
    private fun BigDecimal.money(): BigDecimal = setScale(2, RoundingMode.HALF_UP)
}
