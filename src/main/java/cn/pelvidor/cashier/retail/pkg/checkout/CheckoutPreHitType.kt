/*
 * Closed set of pre-hit kinds for checkout, usable in exhaustive `when` branches.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

enum class CheckoutPreHitType {
    CONFLICT,
    MEMBER_CHOOSE,
    MEMBER_LOGOUT,
    MEMBER_DISCOUNT_ON
}
