/*
 * Acts as a state reducer. It is built with precomputed values and applied to a ShiftMainState as
 * a function, returning a copy with new values for the expected-cash row and its cash sub-items,
 * the payment-count breakdown, and the member stored-value row, items and statistics bean. Fields
 * it does not name keep their previous values.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRawData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale

import java.math.BigDecimal

internal class ShiftMainViewModelUpdateMemberData(
    private val currentRow: ShiftItem,
    private val newValue: String,
    private val viewModel: ShiftMainViewModel,
    private val boxMoneyItem: BigDecimal,
    private val orderCashItem: BigDecimal,
    private val memberCashTotalAmt: BigDecimal,
    private val rawData: ShiftRawData,
    private val rechargeCount: String,
    private val amount: String,
    private val items: List<ShiftItem>,
    private val data: MemberShiftStatisticsBean?
) : (ShiftMainState) -> ShiftMainState {
    /**
     * The cash sub-items are rebuilt by the view model from the new value and the row's
     * originValue. The member stored-value total is rescaled from amount, while the recharge count
     * is shown exactly as it was passed in.
     */
    override fun invoke(state: ShiftMainState): ShiftMainState {
        return state.copy(
            expectedCashRow = currentRow.copy(
                value = newValue
            ),
            cashSubItems = viewModel.rebuildCashSubItems(
                newValue,
                currentRow.originValue,
                boxMoneyItem,
                orderCashItem,
                memberCashTotalAmt,
                rawData.openCashBox
            ),
            paymentCountSubItems = listOf(
                ShiftItem.sub("销售笔数", rawData.saleOrders, "笔"),
                ShiftItem.sub("退款笔数", rawData.refundOrders, "笔"),
                ShiftItem.sub("会员储值笔数",rechargeCount,"笔")
            ),
            memberStoredRow = ShiftItem.group(
                "会员储值收款",
                amount.toBigDecimalWithScale().toPlainString()
            ),
            memberStoredSubItems = items,
            memberShiftStatisticsBean = data
        )
    }
}
