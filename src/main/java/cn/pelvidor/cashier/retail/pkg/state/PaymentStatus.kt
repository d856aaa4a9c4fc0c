/*
 * Two string codes that mark an order as unpaid ("0") or paid ("1").
 */
package cn.pelvidor.cashier.retail.pkg.state

/**
 * 支付状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PaymentStatus {
    companion object {
        /** 未支付 */
        const val UNPAID: String = "0"

        /** 已支付 */
        const val PAID: String = "1"
    }
}
