/*
 * Holds one promotion's discount amount for an activity, with an optional type, a tag and label
 * text.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

/**
 * The tag and label default to empty strings, so callers can omit them.
 */
data class CheckoutPromotionDetail(
    val activityId: String,
    val activityType: String?,
    val activityName: String,
    val amount: BigDecimal,
    val ruleTagType: String = "",
    val labelText: String = "",
)
