/*
 * Store details and a barcode value for a receipt, all non-null strings.
 */
package cn.pelvidor.cashier.retail.pkg.printer.tickets.bean

data class ReceiptFooterInfo(val storeAddress: String, val storePhone: String, val barCode: String)
