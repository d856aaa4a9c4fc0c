/*
 * Turns a checkout session's pricing quote into the cart display list, so that each gift follows
 * the product row that triggered it. reconcile first asks currentQuote for a quote, which it gets
 * only when the quote still matches the session and cart. It then expands each source product into
 * priced rows, or into one line priced from its own fields when the quote has no row breakdown.
 * Gift selections are placed next: after the row whose promotion activity they match, then after
 * their trigger line, and last of all when they have no trigger line. Money shown to the user is
 * rounded to two decimals with HALF_UP.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.promotion.PromotionTypeEnum
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 将定价结果映射到购物车展示模型，赠品排在触发它的商品行之后。
 */
object PromotionResultReconciler {

    fun reconcile(
        sourceProducts: List<MultipleQueryProduct>,
        state: CheckoutSessionState?
    ): List<MultipleQueryProduct> {
        // A null quote means pricing is stale or not ready, so every line falls back to its own
        // sale price and no quote-based gift prices are found.
        val quote = currentQuote(sourceProducts, state)
        val promotionRows = sourceProducts.flatMap { source ->
            val lineQuote = quote?.linePrices?.get(source.sourceLineId)
            // One source line can split into several display rows, for example a discounted part
            // and a full-price part, each with its own quantity.
            if (lineQuote != null && lineQuote.rows.isNotEmpty()) {
                lineQuote.rows.map { row -> source.toDisplayRow(row, lineQuote) }
            } else {
                listOf(source.toDisplayLine(lineQuote))
            }
        }

        val rewards = state?.giftSelections.orEmpty()
        val rewardsByTrigger = rewards.groupBy { it.mainSourceLineId }
        // These are the line ids that actually produced display rows. Rewards pointing at a blank
        // id or at any other id get no trigger position and are appended at the very end.
        val triggeredSourceLineIds = promotionRows.mapTo(LinkedHashSet()) { it.sourceLineId }
        val orphanRewards = rewards.filter { reward ->
            reward.mainSourceLineId.isBlank() || reward.mainSourceLineId !in triggeredSourceLineIds
        }

        // Sized for all rows plus all rewards. Orphan rewards are also counted in rewards, so the
        // capacity is an upper estimate.
        val ordered = ArrayList<MultipleQueryProduct>(promotionRows.size + rewards.size)
        sourceProducts.forEach { source ->
            val rows = promotionRows.filter { it.sourceLineId == source.sourceLineId }
            // A mutable copy lets each reward be emitted once, either after a matching row or in
            // the leftover pass below.
            val pendingRewards = rewardsByTrigger[source.sourceLineId].orEmpty().toMutableList()
            rows.forEach { row ->
                ordered += row
                // A reward whose giftProductRuleIndex is "A1_3" goes right after the first row of
                // this line whose promotionList contains activity "A1".
                val matchedRewards = pendingRewards.filter { reward -> reward.isTriggeredBy(row) }
                if (matchedRewards.isNotEmpty()) {
                    pendingRewards.removeAll(matchedRewards)
                    matchedRewards.forEach { reward -> ordered += reward.toDisplayProduct(quote) }
                }
            }
            // Rewards for this line that matched no row still stay grouped with it, after its last
            // row.
            pendingRewards.forEach { reward -> ordered += reward.toDisplayProduct(quote) }
        }
        orphanRewards.forEach { reward -> ordered += reward.toDisplayProduct(quote) }
        return ordered
    }

    private fun CheckoutGiftSelection.isTriggeredBy(row: MultipleQueryProduct): Boolean {
        // substringBefore returns the whole string when there is no '_'. A blank result never
        // matches any row.
        val activityId = giftProductRuleIndex.substringBefore('_')
        return activityId.isNotBlank() && row.promotionList.any { it.activityId == activityId }
    }

    private fun MultipleQueryProduct.toDisplayLine(
        linePrice: CheckoutLinePrice?
    ): MultipleQueryProduct {
        // Without a quote, the original amount is the sale price times the quantity, and an
        // unparsable sale price counts as zero. For example, "3.5" × 2 gives 7.00.
        val originalAmount = linePrice?.originalAmount
            ?: (salePrice.toBigDecimalOrNull() ?: BigDecimal.ZERO).multiply(amount).money()
        // A single-bargain line keeps its own total price. Other lines without a quote are charged
        // the original amount.
        val payableAmount = linePrice?.payableAmount
            ?: if (isSingleBargain) (totalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO).money() else originalAmount
        val cartNo = linePrice?.cartNo ?: cartNo
        return copy(
            cartNo = cartNo,
            originalTotalPrice = originalAmount.money().toPlainString(),
            totalPrice = payableAmount.money().toPlainString(),
            finalPrice = when {
                isSingleBargain -> finalPrice
                // The unit price is derived from the total: 10.00 / 3 gives 3.33. A zero or
                // negative quantity falls back to the sale price, which avoids dividing by zero.
                amount.signum() > 0 -> payableAmount.divide(
                    amount,
                    2,
                    RoundingMode.HALF_UP
                ).toPlainString()
                else -> (salePrice.toBigDecimalOrNull() ?: BigDecimal.ZERO).money().toPlainString()
            },
            promotionType = resolvePromotionType(linePrice, isSingleBargain, promotionType),
            promotionList = linePrice?.promotions.orEmpty().toRuleDetails()
        )
    }

    private fun MultipleQueryProduct.toDisplayRow(
        row: CheckoutLineRow,
        linePrice: CheckoutLinePrice
    ): MultipleQueryProduct {
        val quantity = row.quantity
        return copy(
            productSaleNo = row.rowId,
            sourceLineId = linePrice.sourceLineId,
            cartNo = row.cartNo.ifBlank { linePrice.cartNo },
            originalTotalPrice = row.originalAmount.money().toPlainString(),
            totalPrice = row.payableAmount.money().toPlainString(),
            finalPrice = if (quantity.signum() > 0) {
                // Same derivation per row, using the row's own quantity rather than the source
                // line's amount.
                row.payableAmount.divide(quantity, 2, RoundingMode.HALF_UP).toPlainString()
            } else {
                (salePrice.toBigDecimalOrNull() ?: BigDecimal.ZERO).money().toPlainString()
            },
            promotionType = resolvePromotionType(row.promotionDiscount, row.promotions),
            promotionList = row.promotions.toRuleDetails(),
            amount = quantity
        )
    }

    /**
     * Discount amounts become Double for RuleDetailRes, so exact BigDecimal precision is lost
     * here.
     */
    private fun List<CheckoutPromotionDetail>.toRuleDetails(): List<RuleDetailRes> = map { detail ->
        RuleDetailRes(
            activityId = detail.activityId,
            activityType = detail.activityType,
            activityName = detail.activityName,
            ruleTagType = detail.ruleTagType,
            labelText = detail.labelText,
            discountFee = detail.amount.toDouble()
        )
    }

    private fun resolvePromotionType(
        linePrice: CheckoutLinePrice?,
        isSingleBargain: Boolean,
        fallback: PromotionTypeEnum
    ): PromotionTypeEnum = when {
        // A single-bargain line keeps its existing promotion type even when a quote exists.
        isSingleBargain -> fallback
        linePrice != null -> resolvePromotionType(
            discount = linePrice.promotionDiscount,
            promotions = linePrice.promotions
        )
        else -> PromotionTypeEnum.NONE
    }

    // 有优惠且全部为会员活动（类型 "10"）时视为会员价
    private fun resolvePromotionType(
        discount: BigDecimal,
        promotions: List<CheckoutPromotionDetail>
    ): PromotionTypeEnum = when {
        // A zero discount yields NONE even if promotions are listed.
        discount.signum() == 0 -> PromotionTypeEnum.NONE
        promotions.isNotEmpty() && promotions.all { it.activityType == "10" } -> PromotionTypeEnum.MEMBER
        else -> PromotionTypeEnum.PROMOTION
    }

    private fun CheckoutGiftSelection.toDisplayProduct(quote: CheckoutQuote?): MultipleQueryProduct {
        val reward = line
        // The gift price is looked up by productSaleNo, and the first match wins. With no match
        // the gift shows a zero payable amount.
        val rewardPrice = quote?.giftPrices?.firstOrNull {
            it.productSaleNo == reward.productSaleNo
        }
        val amount = rewardPrice?.payableAmount ?: BigDecimal.ZERO
        // A zero or negative quantity shows the total as the unit price instead of dividing.
        val finalPrice = if (reward.quantity.signum() > 0) {
            amount.divide(reward.quantity, 2, RoundingMode.HALF_UP)
        } else {
            amount
        }
        // Built from scratch from the gift line, not copied from a cart product. isGift and the
        // rule index mark it for later matching.
        return MultipleQueryProduct(
            productSaleNo = reward.productSaleNo,
            sourceLineId = reward.sourceLineId,
            cartNo = rewardPrice?.cartNo ?: reward.cartNo,
            id = reward.productId,
            pName = reward.name,
            barCode = reward.barCode,
            coverImageAddress = reward.productImgUrl,
            pType = reward.productType,
            weightWay = reward.weightWay,
            subNo = reward.subNo,
            shortName = reward.shortName,
            categoryId = reward.categoryId,
            brandId = reward.brandId,
            specId = reward.specId,
            salePrice = reward.originalUnitPrice.toPlainString(),
            vipPrice = reward.memberUnitPrice?.toPlainString(),
            categoryName = reward.categoryName,
            brandName = reward.brandName,
            unitId = reward.unitId,
            unitName = reward.unitName,
            timePriceFlag = if (reward.isTimePrice) "1" else "0",
            packageType = reward.packageType,
            specType = reward.specType,
            specName = reward.specName,
            finalPrice = finalPrice.money().toPlainString(),
            totalPrice = amount.money().toPlainString(),
            originalTotalPrice = reward.originalUnitPrice.multiply(reward.quantity).money().toPlainString(),
            amount = reward.quantity,
            promotionType = PromotionTypeEnum.GIFT,
            promotionList = rewardPrice?.promotions.orEmpty().toRuleDetails(),
            isGift = true,
            giftProductRuleIndex = giftProductRuleIndex
        )
    }

    /**
     * 仅当报价已就绪、版本一致且商品行与会话中的行完全相同时返回报价，否则返回 null。
     */
    fun currentQuote(
        sourceProducts: List<MultipleQueryProduct>,
        state: CheckoutSessionState?
    ): CheckoutQuote? {
        val quote = state?.quote
        // Only a READY session with a quote can supply prices.
        if (state == null || quote == null || state.pricingStatus != CheckoutPricingStatus.READY) {
            return null
        }
        // Both revisions must match. The priced line ids must equal the cart's ids as a set, and
        // the cart and session must have the same number of lines.
        if (quote.revision != state.revision ||
            quote.pricingRevision != state.pricingRevision ||
            quote.linePrices.keys != sourceProducts.map { it.sourceLineId }.toSet() ||
            sourceProducts.size != state.lines.size
        ) {
            return null
        }

        // Each cart product is rebuilt as a CheckoutLine and compared with the session's line of
        // the same id. detailId is copied from the session first, so only the other fields decide
        // the match.
        val linesById = state.lines.associateBy(CheckoutLine::sourceLineId)
        val allSourceLinesMatch = sourceProducts.all { source ->
            linesById[source.sourceLineId]?.let { line ->
                CheckoutLine.from(source).copy(detailId = line.detailId) == line
            } == true
        }
        return quote.takeIf { allSourceLinesMatch }
    }

    /**
     * Two decimals, HALF_UP: 2.345 becomes 2.35.
     */
    private fun BigDecimal.money(): BigDecimal = setScale(2, RoundingMode.HALF_UP)
}
