/*
 * Request payload pairing an activity id with four counters that all default to zero.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class ActivityRecordReq(
    val activityId: String,
    val toDayNum: Int = 0,
    val weekNum: Int = 0,
    val monthNum: Int = 0,
    val total: Int = 0
)
