/*
 * Holds five string values from a member payment; nothing here parses or checks them.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

data class MemberPaymentResult(
    val usedPoints: String,
    val balance: String,
    val points: String,
    val givePoints: String,
    val giveExperience: String
)
