/*
 * Immutable Mavericks screen state for a shift report, holding a loading flag and four separately
 * grouped lists of report rows.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftReportSubData
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.Loading
import com.airbnb.mvrx.MavericksState

/**
 * Defaults of Loading(false) and empty lists let a fresh state render with no data; updates
 * produce new instances through copy.
 */
data class ShiftViewReportState(
    val loading: Loading = Loading(false),
    val shiftViewList: List<ShiftReportSubData> = emptyList(),
    val actualAmountList: List<ShiftReportSubData> = emptyList(),
    val memberList: List<ShiftReportSubData> = emptyList(),
    val goodsList: List<ShiftReportSubData> = emptyList()
) : MavericksState
