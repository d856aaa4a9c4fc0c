/*
 * Order payment snapshot compared by decide; amounts stay text and are parsed only during
 * comparison.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

data class PaymentCommitRecord(
    val orderNo: String,
    val payStatus: String,
    val orderAmount: String,
    val payableAmount: String,
    val discountAmount: String,
    val flows: List<PaymentFlowRecord>,
)
