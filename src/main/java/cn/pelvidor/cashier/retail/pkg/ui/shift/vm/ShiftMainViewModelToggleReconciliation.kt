package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ToggleGroupType

/**
 * 对账明细整体折叠/展开。
 *
 * @param expand null 表示按当前对账明细展开状态取反；
 *               true 表示展开；false 表示折叠。
 * @param isToggleChild 是否联动切换 5 个子分组的展开状态（默认联动）
 */
suspend fun ShiftMainViewModel.toggleReconciliation(
    expand: Boolean? = null,
    isToggleChild: Boolean = true
) {
    val nextExpanded = expand ?: !(awaitState().isReconciliationExpanded)
    // The header is set first. toggleGroup with ALL does not sync it again, so the children simply
    // follow nextExpanded.
    update(ReconciliationExpandedUpdate(nextExpanded))
    if (!isToggleChild) return
    toggleGroup(ToggleGroupType.ALL, nextExpanded)
}
