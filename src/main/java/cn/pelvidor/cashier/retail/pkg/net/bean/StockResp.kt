package cn.pelvidor.cashier.retail.pkg.net.bean

/***
 * 库存查询接口 返回
 */
data class StockResp(
    val avgPurchasePrice: String,  //平均成本
    val invQuantity: String,       //库存数量
    val lastPurchasePrice: String, //最新成本
    val dataVersion: String,
    val productSpecId: String,
    val productId: String,
    val storeId: String,
    val tenantId: String
)
