package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel

/**
 * 数据源类型枚举
 */
enum class DataSourceType {
    /**
     * With only two constants, an exhaustive when over this enum needs no else branch.
     */
    LOCAL, // 本地数据
    NET    // 网络数据
}
