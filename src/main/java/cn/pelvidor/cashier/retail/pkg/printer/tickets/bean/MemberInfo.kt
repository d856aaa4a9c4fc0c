/*
 * Member details for a ticket; every field is a required, non-null string.
 */
package cn.pelvidor.cashier.retail.pkg.printer.tickets.bean

data class MemberInfo(
    val memberName: String,
    val memberPhone: String,
    val uesPoints: String,
    val deductAmt: String,
    val productPrintTag : String,
    val memberPoints : String,
    val memberBalance : String
)
