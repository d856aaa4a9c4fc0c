/*
 * Holds one order's status, payment and paid-amount fields as mutable strings with string
 * defaults.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

data class ShiftLogOrderSummary(
    var orderStatus: String = "1",
    var payStatus: String = "0",
    var payType: String = "",
    var paidAmt: String = "0",
    var pmSign: String = "",
    var payName: String = ""
)
