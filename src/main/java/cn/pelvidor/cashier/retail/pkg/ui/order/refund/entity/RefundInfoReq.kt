/*
 * Describes a refund for an order. Only orderNo is required, and returnOrderData defaults to "0".
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

data class RefundInfoReq(
    val orderNo: String,
    var refundType: String? = null,
    var refundReason: String? = null,
    var refundPaidAmt: String? = null,
    var refundProdList: MutableList<RefundProds>? = null,
    var refundPayDetail: List<RefundPayDetail>? = null,
    var refundOrderNo: String? = null,
    var orderSource: Int? = null,
    var returnOrderData: String = "0"
) {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    var orderOperate: String? = null
}
