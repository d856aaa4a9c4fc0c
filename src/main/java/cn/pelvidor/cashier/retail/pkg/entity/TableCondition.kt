/*
 * Parcelable table condition holding optional area strings to exclude.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TableCondition(
    val excludeAreas: List<String>? = null,
) : Parcelable
