/*
 * Immutable data holder with value equality; sourceLineId defaults to an empty string, and
 * discount, salesNum and xjAmount default to 0.0.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class CartItemReq(
    val cartNo: String,
    val productSaleNo: String,
    val sourceLineId: String = "",
    val productId: String,
    val specId: String?,
    val brandId: String? = null,
    val pType: List<String>,
    val originAmount: Double,
    val memberPrice: Double? = null,
    val discount: Double = 0.0,
    val categoryId: String? = null,
    val salesNum: Double = 0.0,
    val xjAmount: Double = 0.0
)
