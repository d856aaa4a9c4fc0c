package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em

// 交班状态 0在班中 1交班
enum class ShiftStatusEnum(val status: String) {
    /**
     * Stored as a String code, so compare by status, not ordinal.
     */
    ON_DUTY("0"), OFF_DUTY("1");
}
