/*
 * Holds one shift's summary record: its number and time span, the cashier, the cash-box state, the
 * money and order totals, and the sale, refund and member-recharge item lists.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

/**
 * Only shiftNo, startTime and endTime must be given. Every amount and count is a String that
 * defaults to "0", so callers must parse it before doing arithmetic.
 */
data class ShiftRawData(
    val shiftNo: String,
    val startTime: String,
    val endTime: String,
    val cashierId: String = "",
    val cashierName: String = "",
    val cashierRoleName: String = "",
    val openCashBox: Boolean = false,
    val cashBoxMoney: String = "0",
    val totalRefundFee: String = "0",
    val totalIncomeFee: String = "0",
    val paymentCount: String = "0",
    val saleOrders: String = "0",
    val refundOrders: String = "0",
    val saleList: List<PayItem> = emptyList(),
    val refundList: List<PayItem> = emptyList(),
    val memberRechargeList: List<PayItem> = emptyList(),
    val memberRechargeCount: String = "0",
    val memberRechargeAmount: String = "0",
    val productVarietyCount: String = "0",
    val totalSales: String = "0",
    val salesCount: String = "0",
    val isShifted :Boolean = false,
)
