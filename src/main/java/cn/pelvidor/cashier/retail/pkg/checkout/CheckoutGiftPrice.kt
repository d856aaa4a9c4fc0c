/*
 * Carries the pricing result for one gift product line, keyed by its sale number, with the
 * promotion details that make up its discount.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

data class CheckoutGiftPrice(
    val productSaleNo: String,
    val cartNo: String = "",
    val productId: String,
    val specId: String,
    val quantity: BigDecimal,
    val originalAmount: BigDecimal,
    val promotionDiscount: BigDecimal,
    val payableAmount: BigDecimal,
    val promotions: List<CheckoutPromotionDetail>,
)
