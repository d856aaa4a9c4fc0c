/*
 * A state reducer that takes a ShiftMainState and returns a copy with the member-related fields
 * replaced. It rebuilds the payment-count sub-rows and the member stored-value row from the raw
 * shift data, and sets the stored-value sub-items and statistics bean from the constructor
 * arguments. Every other field keeps the value it had in the input state.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRawData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState

internal class ApplyMemberDataToStateLambda(
    private val rawData: ShiftRawData,
    private val memberStoredSubItems: List<ShiftItem>,
    private val memberBean: MemberShiftStatisticsBean
) : (ShiftMainState) -> ShiftMainState {

    override fun invoke(state: ShiftMainState): ShiftMainState {
        // The three payment-count sub-rows are built again as a new list on each call, so applying
        // this reducer replaces any earlier list rather than adding to it.
        return state.copy(
            paymentCountSubItems = listOf(
                ShiftItem.sub(label = "销售笔数", value = rawData.saleOrders, valueUnit = "笔"),
                ShiftItem.sub(label = "退款笔数", value = rawData.refundOrders, valueUnit = "笔"),
                ShiftItem.sub(label = "会员储值笔数", value = rawData.memberRechargeCount, valueUnit = "笔")
            ),
            memberStoredRow = ShiftItem.group(
                label = "会员储值收款",
                amount = rawData.memberRechargeAmount
            ),
            memberStoredSubItems = memberStoredSubItems,
            memberShiftStatisticsBean = memberBean,
        )
    }
}
