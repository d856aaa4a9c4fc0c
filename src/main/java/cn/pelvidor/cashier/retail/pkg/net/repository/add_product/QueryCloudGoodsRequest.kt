package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

/**
 * 云端查询商品
 */
data class QueryCloudGoodsRequest(
    val barCode: String
)
