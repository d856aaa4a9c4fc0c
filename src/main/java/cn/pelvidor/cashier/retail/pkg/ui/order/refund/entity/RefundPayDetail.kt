/*
 * Mutable refund payment record; payFlowNo is non-null with a default, unlike the other nullable
 * fields.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

data class RefundPayDetail(
    var pmSign: String? = null,
    var refundAmt: String? = null,
    var payType: String? = null,
    var pmSignName: String? = null,
    var payFlowNo: String = ""
)
