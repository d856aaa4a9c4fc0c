/*
 * Builds a state transform that sets the reconciliation expanded flag and gives the header item
 * the same isExpanded, with collapse-all or expand-all action text to match.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState

internal class ReconciliationExpandedUpdate(
    private val expanded: Boolean
) : (ShiftMainState) -> ShiftMainState {

    override fun invoke(state: ShiftMainState): ShiftMainState {
        // A null header stays null.
        val sum = state.reconciliationHeaderItem?.copy(
            rightActionText = if (expanded) "收起全部" else "展开全部",
            isExpanded = expanded
        )
        return state.copy(
            isReconciliationExpanded = expanded,
            reconciliationHeaderItem = sum
        )
    }
}
