package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

/**
 * 此类描述的是：数据在线汇总实体Bean
 */
data class OrderSummary(
    /**
     * 总交易数
     */
    val totalOrders: Int = 0,

    /**
     * 销售订单数
     */
    val saleOrders: Int = 0,

    /**
     * 退货订单数
     */
    val refundOrders: Int = 0,

    /**
     * 销售总金额
     */
    val saleAmount: String? = null,

    /**
     * 退货总金额
     */
    val refundAmount: String? = null,
)
