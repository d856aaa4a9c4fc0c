/*
 * String codes for an order's local lifecycle: pre-order, held, awaiting upload and uploaded. They
 * are plain strings, so comparisons must use these exact texts.
 */
package cn.pelvidor.cashier.retail.pkg.state

@Retention(AnnotationRetention.SOURCE)
annotation class LocalStatus {
    companion object {
        /**
         * 预下单
         */
        const val PRE_STATE = "0"

        /**
         * 挂单状态
         */
        const val HANG_STATE = "1"

        /**
         * 待上传
         */
        const val WAIT_UPLOAD_STATE = "2"

        /**
         *上传完成
         */
        const val UPLOAD_COMPLETE_STATE = "3"
    }
}
