/*
 * Describes a selectable date range and derives its display strings once, in init, from the key
 * and the two time bounds. Because every derived field is a val, changing a bound means building a
 * new instance.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DateRangeType
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion

data class DateDataBean(
    val key: DateRangeType? = DateRangeType.TODAY,
    val startTime: String = "",
    val endTime: String = "",
    val isChecked: Boolean = false,

){
    val value:String
    val startTimeYMD:String
    val endTimeYMD:String
    val selectValue:String
    init {
        // A null key, or any key outside the four listed, yields an empty label.
        value=when(key){
            DateRangeType.TODAY->"今日"
            DateRangeType.YESTERDAY->"昨日"
            DateRangeType.THIS_WEEK->"近7天"
            DateRangeType.THIS_MONTH->"近31天"
            else -> ""
        }
        // For the week and month ranges the start and end inputs are read in swapped positions,
        // then cut from date-time to date-only form.
        startTimeYMD=
            (if(key in arrayOf(DateRangeType.THIS_WEEK, DateRangeType.THIS_MONTH)) endTime else startTime).toConversion("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
        endTimeYMD=
            (if(key in arrayOf(DateRangeType.THIS_WEEK, DateRangeType.THIS_MONTH)) startTime else endTime).toConversion("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
        selectValue=when(key){
            DateRangeType.TODAY->"${startTimeYMD}(今天)"
            DateRangeType.YESTERDAY->"${startTimeYMD}(昨天)"
            else -> "$startTimeYMD 至 $endTimeYMD"
        }
    }
}
