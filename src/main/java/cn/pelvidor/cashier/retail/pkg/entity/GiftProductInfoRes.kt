/*
 * Pairs a gift product ID with an optional spec ID.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class GiftProductInfoRes(
    val giftProductId: String,
    val giftSpecId: String?
)
