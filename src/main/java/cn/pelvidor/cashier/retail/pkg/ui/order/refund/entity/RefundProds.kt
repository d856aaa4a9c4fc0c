/*
 * One refunded product line; quantity and paid amount are stored as strings, none optional.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

data class RefundProds(
    var productId: String,
    var productSaleNo: String,
    var refundQuantity: String,
    var refundPaidAmount: String
)
