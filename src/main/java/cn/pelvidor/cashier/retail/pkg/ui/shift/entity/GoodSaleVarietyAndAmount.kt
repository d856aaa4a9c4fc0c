/*
 * Sales summary totals: distinct product count, total sales amount and quantity sold.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

data class GoodSaleVarietyAndAmount(
    val productVarietyCount:Int = 0,  // 商品种类数量
    val totalSales: String? = "0",     // 总销售额
    val salesCount: String = "0"       // 销售数量
)
