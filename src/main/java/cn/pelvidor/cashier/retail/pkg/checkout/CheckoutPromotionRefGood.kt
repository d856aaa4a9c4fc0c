/*
 * Links a good's name to the set of activity ids it takes part in.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

data class CheckoutPromotionRefGood(
    val name: String,
    val activityIds: Set<String>,
)
