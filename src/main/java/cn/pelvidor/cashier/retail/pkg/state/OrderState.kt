/*
 * String codes "0" to "6" for fulfilment states. The numbers do not follow the lifecycle: "0"
 * means refunded, and delivering is "6", after completed.
 */
package cn.pelvidor.cashier.retail.pkg.state

@Retention(AnnotationRetention.SOURCE)
annotation class OrderState {
    companion object {
        //已取货已完成（已售后）
        const val REFUNDED =  "0"
        //已下单
        const val PLACED = "1"
        //待分拣
        const val WAITING_SORT = "2"
        //已分拣（待取货）
        const val SORTED_OR_WAITING_PICKUP = "3"
        //已取货已完成
        const val COMPLETED = "4"
        //已取消
        const val CANCELED = "5"

        /**
         * 状态码：配送中
         */
        const val DELIVERING = "6"
    }
}
