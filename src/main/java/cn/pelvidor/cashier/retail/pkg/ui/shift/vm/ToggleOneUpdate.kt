/*
 * Builds a state transform that expands or collapses one of five summary groups, setting both that
 * group's row isExpanded and its matching state flag. Each branch copies the row from the captured
 * current snapshot but writes it and the flag onto the incoming state, so the row can come from an
 * earlier state than the one being reduced.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ToggleGroupType
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState

internal class ToggleOneUpdate(
    private val type: ToggleGroupType,
    private val current: ShiftMainState,
    private val expanded: Boolean
) : (ShiftMainState) -> ShiftMainState {

    override fun invoke(state: ShiftMainState): ShiftMainState {
        // Starts from the incoming state so that fields no branch touches carry over unchanged.
        var finalState = state

        when (type) {
            ToggleGroupType.EXPECTED_CASH -> {
                // A null row stays null, while the flag is still set to expanded.
                val newRow = current.expectedCashRow?.copy(isExpanded = expanded)
                finalState = finalState.copy(
                    expectedCashRow = newRow,
                    isExpectedCashExpanded = expanded
                )
            }

            ToggleGroupType.ACTUAL_AMOUNT -> {
                val newRow = current.actualAmountRow?.copy(isExpanded = expanded)
                finalState = finalState.copy(
                    actualAmountRow = newRow,
                    isActualAmountExpanded = expanded
                )
            }

            ToggleGroupType.REFUND_AMOUNT -> {
                val newRow = current.refundAmountRow?.copy(isExpanded = expanded)
                finalState = finalState.copy(
                    refundAmountRow = newRow,
                    isRefundAmountExpanded = expanded
                )
            }

            ToggleGroupType.PAYMENT_COUNT -> {
                val newRow = current.paymentCountRow?.copy(isExpanded = expanded)
                finalState = finalState.copy(
                    paymentCountRow = newRow,
                    isPaymentCountExpanded = expanded
                )
            }

            ToggleGroupType.MEMBER_STORED -> {
                val newRow = current.memberStoredRow?.copy(isExpanded = expanded)
                finalState = finalState.copy(
                    memberStoredRow = newRow,
                    isMemberStoredExpanded = expanded
                )
            }

            // toggleGroup handles ALL by calling each group in turn, so here ALL leaves the state
            // unchanged.
            ToggleGroupType.ALL -> Unit
        }

        return finalState
    }
}
