/*
 * Holds a local discount as a type label paired with an amount.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

data class CheckoutLocalDiscount(
    val type: String,
    val amount: BigDecimal
)
