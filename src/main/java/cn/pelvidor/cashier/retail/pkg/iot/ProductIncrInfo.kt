/*
 * Describes one downloadable data file with its tag and version bounds.
 */
package cn.pelvidor.cashier.retail.pkg.iot

data class ProductIncrInfo(
    val downloadDataTagName: String,
    val fileName: String,
    val latestVersion: String,
    val minVersion: String
)
