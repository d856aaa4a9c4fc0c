/*
 * Wraps a list of cashier records, which is null until set.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

class CashierResp {
    var records: List<CashierBean>? = null
}
