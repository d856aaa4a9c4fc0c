/*
 * Flat record of one discount applied to an order, including its fee.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class OrderDiscountRes(
    val discountObject: String,
    val activityId: String,
    val activityType: Any?,
    val activityName: String,
    val ruleTag: String,
    val discountFee: Double
)
