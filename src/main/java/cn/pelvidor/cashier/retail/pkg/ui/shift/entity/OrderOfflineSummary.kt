package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

/**
 * 此类描述的是：离线订单汇总实体Bean
 */
data class OrderOfflineSummary(
    /**
     * 总金额
     */
    val totalAmount: String? = "0",
    /**
     * 总单数
     */
    val totalCount: Int? = 0,
)
