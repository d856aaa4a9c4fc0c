/*
 * Parcelable start/end string pair for time ranges and excluded dates.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeRange(
    val start: String? = null,
    val end: String? = null
) : Parcelable
