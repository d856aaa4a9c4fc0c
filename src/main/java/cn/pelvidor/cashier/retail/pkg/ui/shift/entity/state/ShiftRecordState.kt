/*
 * Holds the Mavericks screen state for the shift record list: the active filter, its chosen values
 * and option lists, and the paged records.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.CashierDataBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.DateDataBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRecord
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.Loading
import com.airbnb.mvrx.MavericksState

/**
 * Updates copy this immutable state. recordListVersion is a separate counter beside recordList,
 * and paging starts at pageNumber 1 with isMore false.
 */
data class ShiftRecordState(
    val loading: Loading = Loading(false),
    val filterType: Int = 0, // 已选择的筛选类型 0-班次状态 1-收银员 2-日期
    val checkCashierData: CashierDataBean? = null, // 已选择的收银员
    val cashierDataList: List<CashierDataBean> = emptyList(), // 收银员列表
    val checkDate: DateDataBean? = null, // 已选择的日期
    val dateDataList: List<DateDataBean> = emptyList(), // 日期列表
    val recordList: List<ShiftRecord> = emptyList(),
    val recordListVersion: Long = 0L,
    val pageNumber: Int = 1,
    val isMore: Boolean = false,
) :
    MavericksState
