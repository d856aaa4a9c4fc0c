/*
 * Usage counts for one activity: today, this week, this month and total.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

data class UserUseCount(
    val activityId: String? = null,
    val todayNum: Int = 0,
    val weekNum: Int = 0,
    val monthNum: Int = 0,
    val total: Int = 0
)
