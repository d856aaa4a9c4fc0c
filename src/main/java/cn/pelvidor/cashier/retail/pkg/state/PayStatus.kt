package cn.pelvidor.cashier.retail.pkg.state

/**
 * 支付状态枚举
 */
enum class PayStatus(
    var key : String,           // 状态值
    val code: String?,
    val label: String
) {
    /** 全部 */
    ALL("ALL", null, "全部"),

    /** 收款成功 */
    SUCCESS("PAY_SUCCESS","4", "收款成功"),

    /** 退款成功 */
    REFUND_SUCCESS("REFUND_SUCCESS","0", "退款成功"),

    /** 待收款 */
    NO_PAY("NOT_PAY","54", "待收款"),

    /** 已取消 */
    CANCEL("CANCEL","5", "已取消")
}
