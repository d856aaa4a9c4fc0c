/*
 * String codes for a payment-code transaction: payment and refund outcomes, plus the pending
 * states while a result is awaited.
 */
package cn.pelvidor.cashier.retail.pkg.state

/** 付款码支付状态 */
@Retention(AnnotationRetention.SOURCE)
annotation class PaymentCodeStatus {
    companion object {
        /**
         * Codes "4" and "7" are not assigned, so the values are not contiguous.
         */
        const val NONE: String = "0"

        /** 支付成功 */
        const val PAID_SUCCESS: String = "1"

        /** 支付失败 */
        const val PAYMENT_FAILED: String = "2"

        /** 支付中（等待结果） */
        const val PAYING: String = "3"

        /** 退款成功 */
        const val REFUND_SUCCESS: String = "5"

        /** 退款失败 */
        const val REFUND_FAILED: String = "6"

        /** 退款中（等待结果） */
        const val REFUNDING: String = "8"
    }
}
