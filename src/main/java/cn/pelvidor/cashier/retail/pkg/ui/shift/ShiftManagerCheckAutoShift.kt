/*
 * Forwards the given shift log, lastCancelShiftNo, member statistics and order summary unchanged
 * to ShiftManager.autoShiftSaveToDB, adding nothing of its own. The caller builds all of these
 * inputs beforehand.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.OrderSummary

/**
 * 保存交班记录到DB
 */
internal suspend inline fun checkAutoShiftSave(
    initShiftLog: XShiftLog, noinline callback: (() -> Unit)?, lastCancelShiftNo: String, createMemberShiftStatisticsData: MemberShiftStatisticsBean, calculateOrderSummary: OrderSummary,
) {
    // 自动交班记录
    val log = initShiftLog
    ShiftManager.autoShiftSaveToDB(log, lastCancelShiftNo, createMemberShiftStatisticsData, calculateOrderSummary) {
        // When callback is null, this trailing lambda does nothing.
        callback?.invoke()
    }
}
