/*
 * Immutable record of cart, sale and product identifiers, a type list and amounts. Only cartNo,
 * productSaleNo, productId, specId, pType and originAmount lack defaults. An absent vipPrice stays
 * null rather than 0.0.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class GiftItemReq(
    val cartNo: String,
    val productSaleNo: String,
    val sourceLineId: String = "",
    val productId: String,
    val specId: String?,
    val brandId: String? = null,
    val pType: List<String>,
    val originAmount: Double,
    val xlAmount: Double = 0.0,
    val packageFee: Double = 0.0,
    val comboAddPrice: Double = 0.0,
    val vipPrice: Double? = null,
    val discount: Double = 0.0,
    val categoryId: String? = null,
    val salesNum: Double = 0.0,
    val xjAmount: Double = 0.0,
    val giftProductRuleIndex: String? = null,
)
