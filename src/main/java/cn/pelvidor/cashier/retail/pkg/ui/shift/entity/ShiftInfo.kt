package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 班次信息
 */
@Parcelize
data class ShiftInfo(
    /** 班次编号 */
    val shiftNo: String = "",
    /** 收银员ID */
    val cashierId: String = "",
    /** 收银员姓名 */
    val cashierName: String = "",
    /** 收银员角色名称 */
    val cashierRoleName: String = "收银员",
    /** 班次开始时间 */
    val startTime: String = "",
    /** 班次结束时间 */
    val endTime: String = "",
) : Parcelable
