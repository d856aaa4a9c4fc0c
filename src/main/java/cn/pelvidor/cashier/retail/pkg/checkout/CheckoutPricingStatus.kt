/*
 * Closed set of checkout pricing states, from empty to ready or failed.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

enum class CheckoutPricingStatus {
    EMPTY,
    CALCULATING,
    READY,
    UNAVAILABLE,
    INVALID,
    ERROR
}
