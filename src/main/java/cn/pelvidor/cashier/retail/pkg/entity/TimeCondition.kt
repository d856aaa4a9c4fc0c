/*
 * Parcelable time condition combining day range, cycle, time ranges and excluded dates, with
 * cycleDesc turning the cycle into a localized label from string resources; any other or missing
 * type, or a null day list, gives null.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcelable
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeCondition(
    val dayRange: DayRange? = null,
    val timeLabel: Boolean? = null,
    val cycle: TimeCycle? = null,
    val timeRanges: List<TimeRange>? = null,
    val excludeDates: List<TimeRange>? = null,
    val holidayDisable: Boolean? = null,
    val exeTimeType: Int? = null,
    val exeTimeTypeDesc: String? = null
) : Parcelable {
    val cycleDesc: String?
        get() = when (cycle?.type) {
            "DAY" -> {
                string(R.string.common_meirikeyong)
            }

            "WEEK" -> {
                cycle?.daysOfWeek.let {
                    // Joins the day numbers, then swaps each digit 1–7 for its weekday name, so
                    // ["1","3"] becomes "<Monday>、<Wednesday>" before being formatted into the
                    // sentence.
                    it?.joinToString(separator = "、")
                        ?.replace("1", string(R.string.common_Monday))
                        ?.replace("2", string(R.string.common_Tuesday))
                        ?.replace("3", string(R.string.common_Wednesday))
                        ?.replace("4", string(R.string.common_Thursday))
                        ?.replace("5", string(R.string.common_Friday))
                        ?.replace("6", string(R.string.common_Saturday))
                        ?.replace("7", string(R.string.common_Sunday))?.let {
                            string(R.string.common_meiskeyong, it)
                        }
                }
            }

            "MONTH" -> {
                cycle?.daysOfMonth.let {
                    // Uses the date suffix plus "、" as the separator, so ["1","15"] becomes
                    // "1<date>、15", with no suffix after the last day.
                    it?.joinToString(separator = string(R.string.common_local_date) + "、")
                        ?.let {
                            string(R.string.common_meiyueskeyong, it)
                        }
                }
            }

            else -> {
                null
            }
        }
}
