/*
 * Expands or collapses one summary group, or all five through ALL, by calling toggleOne for each
 * group. toggleReconciliation uses the ALL path after it has set the reconciliation flag itself.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ToggleGroupType

/**
 * 分组折叠/展开（支持子项联动）
 *
 * @param type 分组类型
 * @param expand true 展开 / false 折叠。
 *               null 表示“按当前状态自动取反”：
 *               - 若当前该分组为展开状态，则这次将关闭它；
 *               - 若当前该分组为收起状态，则这次将展开它。
 */
suspend fun ShiftMainViewModel.toggleGroup(
    type: ToggleGroupType,
    expand: Boolean? = null
) {
    if (type == ToggleGroupType.ALL) {
        // For ALL, a null expand returns at once and changes no group.
        val v = expand ?: return
        toggleOne(ToggleGroupType.EXPECTED_CASH, v)
        toggleOne(ToggleGroupType.ACTUAL_AMOUNT, v)
        toggleOne(ToggleGroupType.REFUND_AMOUNT, v)
        toggleOne(ToggleGroupType.PAYMENT_COUNT, v)
        toggleOne(ToggleGroupType.MEMBER_STORED, v)
        return
    }
    val nextExpanded = expand ?: !getExpandState(type)
    toggleOne(type, nextExpanded)
    // Reached only on the single-group path.
    syncReconciliationExpanded()
}
