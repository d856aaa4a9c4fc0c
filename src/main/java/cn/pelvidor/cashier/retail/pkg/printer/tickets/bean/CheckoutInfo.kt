/*
 * Carries checkout totals as preformatted strings, so no arithmetic happens here.
 */
package cn.pelvidor.cashier.retail.pkg.printer.tickets.bean

data class CheckoutInfo(val productCount: String,val originAmt : String,val disAmt: String)
