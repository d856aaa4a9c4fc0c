/*
 * Pairs a rounding type string with its BigDecimal rounding amount.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

data class CheckoutRounding(
    val type: String,
    val amount: BigDecimal,
)
