/*
 * Outcome of a pricing run: Success holds the computed totals and the per-line and per-gift
 * prices, while Unavailable, Invalid and Error each carry only a reason string.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import java.math.BigDecimal

sealed interface PricingResult {
        /**
         * PromotionCalculator.calculate builds this so that subtotal equals the sum of
         * lineSubtotals plus giftSubtotal. The last three fields default to empty or zero when a
         * caller omits them.
         */
        data class Success(
            val subtotal: BigDecimal,
            val lineSubtotals: Map<String, BigDecimal>,
            val giftSubtotal: BigDecimal,
            val linePrices: Map<String, CheckoutLinePrice>,
            val giftPrices: List<CheckoutGiftPrice>,
            val promotionDiscountAmount: BigDecimal,
            val calculationVersion: String?,
            val promotionActivities: List<ActivityStatusRes> = emptyList(),
            val hitActivities: List<RuleDetailRes> = emptyList(),
            val maxPromotionDiscount: BigDecimal = BigDecimal.ZERO,
        ) : PricingResult

        data class Unavailable(val reason: String) : PricingResult
        data class Invalid(val reason: String) : PricingResult
        data class Error(val reason: String) : PricingResult
    }
