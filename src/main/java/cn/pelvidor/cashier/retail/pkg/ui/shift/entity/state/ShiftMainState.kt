package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftInfo
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.UpdateBoxCash
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.Loading
import com.airbnb.mvrx.MavericksState

/**
 * 交班主界面状态
 */
data class ShiftMainState(
    // 加载状态
    val loading: Loading = Loading(false),
    
    // 交班信息
    val shiftInfo: ShiftInfo? = null,
    
    // 数据项
    val reconciliationHeaderItem: ShiftItem? = null,
    val expectedCashRow: ShiftItem? = null,
    val cashSubItems: List<ShiftItem> = emptyList(),
    val updateCashVersion: Long = 0L,
    val cashModifyRecord: List<UpdateBoxCash> = emptyList(),
    
    val actualAmountRow: ShiftItem? = null,
    val actualAmountSubItems: List<ShiftItem> = emptyList(),
    
    val refundAmountRow: ShiftItem? = null,
    val refundAmountSubItems: List<ShiftItem> = emptyList(),
    
    val paymentCountRow: ShiftItem? = null,
    val paymentCountSubItems: List<ShiftItem> = emptyList(),

    val memberStoredRow: ShiftItem? = null,
    val memberStoredSubItems: List<ShiftItem> = emptyList(),
    
    // 会员储值统计扩展数据
    val memberShiftStatisticsBean: MemberShiftStatisticsBean? = null,
    
    val salesHeaderItem: ShiftItem? = null,
    val salesGoodsVarietyCount: String = "0",
    val salesSummaryItems: List<ShiftItem> = emptyList(),
    val salesGoodsList: List<GoodSaleDetailItem> = emptyList(),
    
    // UI状态
    val isExpectedCashExpanded: Boolean = false,
    val isActualAmountExpanded: Boolean = false,
    val isRefundAmountExpanded: Boolean = false,
    val isPaymentCountExpanded: Boolean = false,
    val isMemberStoredExpanded: Boolean = false,
    val isReconciliationExpanded: Boolean = false
) : MavericksState
