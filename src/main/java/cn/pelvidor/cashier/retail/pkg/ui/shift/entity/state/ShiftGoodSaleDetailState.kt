package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftInfo
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.Loading
import com.airbnb.mvrx.MavericksState

// 销售明细分组查询
data class ShiftGoodSaleDetailState(
    val loading: Loading = Loading(false), val shiftNo: String? = null,
    val shiftInfo: ShiftInfo? = null,
    val pageNumber: Int = 1, val isMore: Boolean = false,
    val sort: Pair<String, String> = "" to "",
    val items: List<GoodSaleDetailItem> = emptyList(),
    val itemsVersion: Long = 0L,
    val quantitySortType: Int = 0,
    val amountSortType: Int = 0,
) : MavericksState
