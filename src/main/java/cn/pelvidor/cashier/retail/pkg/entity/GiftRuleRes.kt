/*
 * Describes a gift rule: its product list, optional index, gift count and text.
 */
package cn.pelvidor.cashier.retail.pkg.entity

/**
 * Both flags default to false when omitted.
 */
data class GiftRuleRes(
    val productInfo: List<GiftProductInfoRes>,
    val giftProductRuleIndex: String?,
    val addonIncluded: Boolean = false,
    val addCombo: Boolean = false,
    val giftNum: Int,
    val text: String
)
