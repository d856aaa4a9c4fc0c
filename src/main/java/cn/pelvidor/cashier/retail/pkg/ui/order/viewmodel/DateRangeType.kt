package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel

/**
 * 预定义的日期范围类型
 */
enum class DateRangeType {
    /**
     * These constants carry no dates of their own, so any start or end must be computed elsewhere.
     */
    TODAY,      // 今天
    YESTERDAY,  // 昨天
    THIS_WEEK,  // 本周
    THIS_MONTH  // 本月
}
