/*
 * Describes one order's print request; only orderNo is required, the rest have defaults.
 */
package cn.pelvidor.cashier.retail.pkg.printer.model

data class PayResultPrintModel(
    val orderNo: String,
    val isRePrint: Boolean = false,
    val printName: String? = null,
    val data: String? = null
)
