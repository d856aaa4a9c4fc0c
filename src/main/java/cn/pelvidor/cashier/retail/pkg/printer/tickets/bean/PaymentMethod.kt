package cn.pelvidor.cashier.retail.pkg.printer.tickets.bean

/**
 * One payment row of a ticket: the pay mode's name and the amount paid with it.
 */
data class PaymentMethod(val name: String, val price: String)
