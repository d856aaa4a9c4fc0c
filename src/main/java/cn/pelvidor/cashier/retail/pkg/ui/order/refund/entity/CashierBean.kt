/*
 * Holds one cashier's fields, all mutable and defaulting to null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

data class CashierBean(var uname: String? = null, var id: String? = null, var uno: String? = null)
