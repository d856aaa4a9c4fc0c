/*
 * Ties a chosen gift line to a rule index and an optional main line id.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

data class CheckoutGiftSelection(
    val line: CheckoutLine,
    val giftProductRuleIndex: String,
    val mainSourceLineId: String = "",
)
