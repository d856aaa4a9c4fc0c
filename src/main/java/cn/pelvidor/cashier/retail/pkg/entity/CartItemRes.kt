/*
 * Immutable cart line result that carries product identifiers, prices, discount, sales quantity
 * and applied rule details; when omitted, xjAmount defaults to 0.0 and ruleDetail to an empty
 * list.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class CartItemRes(
    val cartNo: String,
    val productSaleNo: String,
    val sourceLineId: String? = null,
    val productId: String,
    val specId: String?,
    val brandId: String?,
    val pType: List<String>,
    val originAmount: Double,
    val memberPrice: Double?,
    val categoryId: String?,
    val discount: Double,
    val salesNum: Double,
    //单个商品小计
    val xjAmount: Double = 0.0,
    //商品优惠规则详情
    val ruleDetail: List<RuleDetailRes>? = emptyList(),
    val payType: String? = null,
    val productName: String? = null
)
