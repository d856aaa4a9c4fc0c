/*
 * Member account totals kept as strings: balance split into recharge and gift parts, recharge
 * amounts, and points earned, expired, used and held.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

data class MemberSummary(
    val rechargeBalance: String? = null, val giveBalance: String? = null, val balance: String? = null,
    val rechargeAmt: String? = null, val rechargeGiveAmt: String? = null, val rechargeBalanceAmt: String? = null,
    val inScore: String? = null, val expireScore: String? = null, val useScore: String? = null, val score: String? = null,
)
