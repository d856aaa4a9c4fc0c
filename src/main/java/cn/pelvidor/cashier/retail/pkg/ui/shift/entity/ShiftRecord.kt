/*
 * Immutable parcelable record of one cashier shift; each text field defaults to empty so it can
 * travel between Android components.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class ShiftRecord(
    // 班次收银单号
    val shiftNo: String = "",
    // 收银员名称
    val cashierName: String = "",
    // 收银员角色名称
    val cashierRoleName: String? = "",
    // 收银员ID
    val cashierId: String = "",
    // 开班时间
    val startTime: String = "",
    // 收档时间
    val endTime: String = "",
    // 销售金额
    val paidAmount: String? = null,
    // 充值金额
    val rechargeAmount: String? = null,
) : Parcelable
