/*
 * Groups a list of product spec ids with a single store id and tenant id.
 */
package cn.pelvidor.cashier.retail.pkg.iot

data class StockBean(
    val productSpecId: List<String>,
    val storeId: String,
    val tenantId: String
)
