/*
 * Three optional text values with a ShiftReportSubType tag, which defaults to NONE when omitted.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ShiftReportSubType

data class ShiftReportSubData(
    val lefText: String? = null,
    val centerText: String? = null,
    val rightText: String? = null,
    val type: ShiftReportSubType = ShiftReportSubType.NONE
)
