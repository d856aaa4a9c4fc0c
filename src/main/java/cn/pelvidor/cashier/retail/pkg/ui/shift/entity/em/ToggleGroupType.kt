package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em

enum class ToggleGroupType {
    EXPECTED_CASH, // 今日现金
    ACTUAL_AMOUNT, // 销售金额
    REFUND_AMOUNT, // 退款金额
    PAYMENT_COUNT, // 实收明细
    MEMBER_STORED, // 会员储值
    /**
     * ALL sits outside the five groups and has no label.
     */
    ALL
}
