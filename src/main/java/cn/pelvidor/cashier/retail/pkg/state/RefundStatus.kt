/*
 * String codes for how much of an order has been refunded: none ("0"), part ("1") or all ("2").
 */
package cn.pelvidor.cashier.retail.pkg.state

@Retention(AnnotationRetention.SOURCE)
annotation class RefundStatus {
    companion object {
        /**
         * 没有退款
         */
        const val NONE_STATE = "0"

        /**
         * 部分退款
         */
        const val REBATES_STATE = "1"

        /**
         * 全部退款
         */
        const val FULL_REFUND_STATE = "2"
    }
}
