/*
 * Holds a begin date and an end date, both as plain strings.
 */
package cn.pelvidor.cashier.retail.pkg.iot

data class UploadLogBean(
    val beginDate: String,
    val endDate: String
)
