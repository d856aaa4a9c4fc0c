/*
 * Holds a store and tenant's list of incremental product download entries.
 */
package cn.pelvidor.cashier.retail.pkg.iot

data class ProductDataBean(
    val productIncrInfo: List<ProductIncrInfo>,
    val storeId: String,
    val tenantId: String
)
