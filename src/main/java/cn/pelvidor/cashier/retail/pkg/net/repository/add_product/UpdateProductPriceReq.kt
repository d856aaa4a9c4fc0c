/*
 * Holds the product ID and optional new prices, each kept as a string, for the update request.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

data class UpdateProductPriceReq(
    val productId: String,
    val salePrice: String?=null,
    val vipPrice: String?=null,
    val mallSalePrice: String?=null,
    val mallVipPrice: String?=null,
    val purPrice: String?=null
)
