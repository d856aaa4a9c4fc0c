/*
 * Parcelable repeat cycle whose type picks which day list TimeCondition.cycleDesc formats.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeCycle(
    val type: String? = null, // DAY, WEEK, MONTH
    val daysOfWeek: List<String>? = null,// 1-7
    val daysOfMonth: List<String>? = null,
) : Parcelable
