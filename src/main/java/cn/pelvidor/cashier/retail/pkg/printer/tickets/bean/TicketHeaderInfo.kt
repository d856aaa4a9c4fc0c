/*
 * Header fields for a ticket; checkout time is a string, not a timestamp.
 */
package cn.pelvidor.cashier.retail.pkg.printer.tickets.bean

data class TicketHeaderInfo(val checkOutTime: String, val orderNo: String, val cashierName: String)
