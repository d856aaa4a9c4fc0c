/*
 * Holds one checkout adjustment as a type label and a decimal amount.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

data class CheckoutAdjustment(
    val type: String,
    val amount: BigDecimal,
)
