/*
 * Holds one cart line's product IDs, amounts, sales count and optional gift-rule index as an
 * immutable value.
 */
package cn.pelvidor.cashier.retail.pkg.entity

/**
 * Only sourceLineId and ruleDetail have defaults; ruleDetail is nullable, so it may arrive null
 * rather than empty.
 */
data class GiftItemRes(
    val cartNo: String,
    val productSaleNo: String,
    val sourceLineId: String? = null,
    val productId: String,
    val specId: String?,
    val brandId: String?,
    val pType: List<String>,
    val originAmount: Double,
    val xlAmount: Double,
    val packageFee: Double,
    val comboAddPrice: Double,
    val vipPrice: Double?,
    val discount: Double,
    val categoryId: String?,
    val salesNum: Int,
    val xjAmount: Double,
    val giftProductRuleIndex: String?,
    val ruleDetail: List<RuleDetailRes>? = emptyList()
)
