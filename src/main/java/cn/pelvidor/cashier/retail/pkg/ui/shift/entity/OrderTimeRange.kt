package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

/**
 * 此类描述的是：统计时间范围
 */
data class OrderTimeRange(
    /**
     * 统计开始时间
     */
    val startTime: String? = null,

    /**
     * 统计结束时间
     */
    val endTime: String? = null,
)
