/*
 * Refund verification pair; auth_id is fixed after construction while auth_code can be reassigned.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

data class RefundVerifyInfo(
    val auth_id: String,
    var auth_code: String
)
