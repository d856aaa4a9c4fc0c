/*
 * Payment request fields held as strings; every one is nullable and defaults to null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

data class UnionPayParam(
    val pmSign: String? = null,
    val totalFee: String? = null,
    val score: String? = null,
    val authCode: String? = null,
    val memberNo: String? = null,
    val memberPay: String? = null,
)
