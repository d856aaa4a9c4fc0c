/*
 * Holds an optional start and end time, both kept as strings.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class HolidayTimeRange(
    val startTime: String? = null,
    val endTime: String? = null,
)
