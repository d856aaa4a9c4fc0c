/*
 * Immutable checkout pricing snapshot that bundles totals, per-line price maps, gift prices and
 * local discounts under two revision counters.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

/**
 * Data-class equality compares every field, including both revisions, so quotes with equal amounts
 * but different revisions are not equal.
 */
data class CheckoutQuote(
    val pricingRevision: Long,
    val revision: Long,
    val promotionSubtotal: BigDecimal,
    val payableAmount: BigDecimal,
    val legacyPayableAmount: BigDecimal,
    val difference: BigDecimal,
    val lineSubtotals: Map<String, BigDecimal>,
    val giftSubtotal: BigDecimal,
    val linePrices: Map<String, CheckoutLinePrice>,
    val giftPrices: List<CheckoutGiftPrice>,
    val promotionDiscountAmount: BigDecimal,
    val localDiscountAmount: BigDecimal,
    val localDiscounts: List<CheckoutLocalDiscount>,
    val calculationVersion: String?,
)
