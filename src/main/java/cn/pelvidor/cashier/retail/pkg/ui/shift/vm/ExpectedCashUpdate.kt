/*
 * Builds a state transform that applies an edited expected-cash value. The row is copied from the
 * row captured at construction, not from the incoming state, and gets the new value, the expanded
 * flag and the prior value as originValue. The view model then rebuilds the cash sub-items from
 * both values, the three cash amounts and XCache.openCashBox.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.UpdateBoxCash
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import java.math.BigDecimal

internal class ExpectedCashUpdate(
    private val oldRow: ShiftItem,
    private val safeNewCash: String,
    private val previousValue: String,
    private val model: ShiftMainViewModel,
    private val boxMoneyItem: BigDecimal,
    private val orderCashItem: BigDecimal,
    private val memberCashItem: BigDecimal,
    private val currentRecords: List<UpdateBoxCash>
) : (ShiftMainState) -> ShiftMainState {

    override fun invoke(state: ShiftMainState): ShiftMainState {
        val updatedRow = oldRow.copy(
            value = safeNewCash,
            isExpanded = true,
            originValue = previousValue
        )

        // Incrementing updateCashVersion gives each applied edit a version different from the
        // state it replaces. The records are stored as a new list holding the same elements.
        val newExpectedCashRow = state.copy(
            updateCashVersion = state.updateCashVersion + 1,
            cashModifyRecord = currentRecords.map { it },
            expectedCashRow = updatedRow,
            cashSubItems = model.rebuildCashSubItems(
                safeNewCash,
                previousValue,
                boxMoneyItem,
                orderCashItem,
                memberCashItem,
                XCache.openCashBox
            ),
            isExpectedCashExpanded = true
        )
        return newExpectedCashRow
    }
}
