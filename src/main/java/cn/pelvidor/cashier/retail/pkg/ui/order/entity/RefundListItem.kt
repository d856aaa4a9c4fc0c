/*
 * Nullable string fields for one order: number, time and paid amount, all defaulting to null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

data class RefundListItem(
    var orderNo: String? = null,
    var orderTime: String? = null,
    var paidAmt: String? = null
) {
}
