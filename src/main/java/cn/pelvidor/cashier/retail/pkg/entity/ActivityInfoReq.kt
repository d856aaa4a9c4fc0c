/*
 * Request payload with an activity id, its rules and zero-defaulted usage totals.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class ActivityInfoReq(
    val activityId: String,
    val activityRules: Any,
    val totalUsedCount: Int = 0,
    val totalUsedBudget: Double = 0.0
)
