package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRawData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState

/**
 * State reducer for the member view: returns a copy of the given state, so every field not named
 * below keeps its current value.
 */
internal class ApplyMemberDataToStateLambda(
    private val rawData: ShiftRawData,
    private val memberStoredSubItems: List<ShiftItem>,
    private val memberBean: MemberShiftStatisticsBean
) : (ShiftMainState) -> ShiftMainState {

    override fun invoke(state: ShiftMainState): ShiftMainState {
        // The three sales rows replace the list as a whole, so applying this twice gives the same
        // state.
        return state.copy(
            salesDataItems = listOf(
                ShiftItem.sub(title = "销售笔数", value = rawData.saleOrders, unit = "笔"),
                ShiftItem.sub(title = "退款笔数", value = rawData.refundOrders, unit = "笔"),
                ShiftItem.sub(title = "会员储值笔数", value = rawData.memberRechargeCount, unit = "笔")
            ),
            dashboardCollection = ShiftItem.group(
                title = "会员储值收款",
                totalValue = rawData.memberRechargeAmount
            ),
            dashboardCollectionItems = memberStoredSubItems,
            memberChartData = memberBean,
        )
    }
}
