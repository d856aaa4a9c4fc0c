/*
 * The source of an order, each with a backend code and a display label; fromCode maps a code back
 * to its source.
 */
package cn.pelvidor.cashier.retail.pkg.state

/**
 * 订单来源
 */
enum class OrderSource(val code: String?, val label: String) {
    /** 当前设备 */
    LOCAL(code = "-1", label = "当前设备"),

    /** 全部设备 */
    ALL(code = null, label = "全部设备"),

    /** 收银 */
    PEOPLE("0", "收银机"),

    POS("1", "收银POS"),

    MINI_PROGRAM("2", "小程序商城"),

    /** 闪送 */
    EXPRESS("3", "闪送"),

    /** 手持设备 */
    HANDHELD_POS("4", "手持POS机");

    companion object {
        /**
         * 根据 code 获取订单来源，找不到时返回 null
         */
        fun fromCode(code: String?): OrderSource? {
            // fromCode(null) returns ALL, because its code is null. "-1" returns LOCAL, and an
            // unmatched code returns null.
            return values().find { it.code == code }
        }
    }
}
