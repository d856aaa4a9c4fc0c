/*
 * Holds pay, recharge and supplemental amount-and-count pairs as nullable strings, each defaulting
 * to null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

data class ShiftMemberTradeBalanceData(
    val payAmt: String? = null,
    val payNum: String? = null,
    val rechargeAmt: String? = null,
    val rechargeNum: String? = null,
    val supplementalAmt: String? = null,
    val supplementalNum: String? = null
)
