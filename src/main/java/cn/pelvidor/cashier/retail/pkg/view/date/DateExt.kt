/*
 * Converts date text between the patterns declared here, formats epoch milliseconds, and builds
 * start and end timestamp strings for a DateRangeType based on the current clock. Each conversion
 * makes a new SimpleDateFormat in the default locale and time zone, and turns any exception into 0
 * or "". The range function works on one Calendar set to now and gives clones to its day helpers
 * whenever the original is still needed.
 */
package cn.pelvidor.cashier.retail.pkg.view.date

import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DateRangeType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val DATE_FORMAT = "yyyy-MM-dd HH:mm"
const val DATE_FORMAT2 = "yyyyMMddHHmmss"
const val DATE_FORMAT3 = "yyyy-MM-dd HH:mm:ss"
const val DATE_FORMAT4 = "yyyy-MM-dd"
const val DATE_FORMAT5 = "MM-dd HH:mm"
const val DATE_FORMAT6 = "yyyy年M月d日 HH:mm"
const val DATE_FORMAT7 = "yyyy年M月d日"
const val DATE_FORMAT8 = "HH:mm:ss"

/**
 * The text is parsed with pattern f; any failure returns 0, so a result of 0 cannot be told apart
 * from the epoch itself.
 */
fun String.toTimestamp(f: String = DATE_FORMAT): Long {
     try {
        return SimpleDateFormat(f).parse(this).time
    } catch (e: Exception) {
        return 0
    }
}

/**
 * The text is parsed with input and re-printed with output; with the defaults, a minute-precision
 * value becomes a 14-digit string whose last two digits, the seconds, are "00".
 */
fun String.toConversion(input: String = DATE_FORMAT, output: String = DATE_FORMAT2): String {
    try {
        val inputFormat = SimpleDateFormat(input)
        val outputFormat = SimpleDateFormat(output)
        val date = inputFormat.parse(this)
        return outputFormat.format(date)
    } catch (e: Exception) {
        return ""
    }
}

/**
 * Same as toConversion, but the default input includes seconds, so those seconds carry into the
 * 14-digit output.
 */
fun String.toConversion2(input: String = DATE_FORMAT3, output: String = DATE_FORMAT2): String {
    try {
        val inputFormat = SimpleDateFormat(input)
        val outputFormat = SimpleDateFormat(output)
        val date = inputFormat.parse(this)
        return outputFormat.format(date)
    } catch (e: Exception) {
        return ""
    }
}

/**
 * The receiver is read as epoch milliseconds and printed in the device's default time zone.
 */
fun Long.toFormatTime(f: String = DATE_FORMAT): String {
    try {
        val date = Date(this)
        return SimpleDateFormat(f).format(date)
    } catch (e: Exception) {
        return ""
    }
}

/**
 * Date-only text parses to midnight, so with the default output the last six digits are always
 * "000000".
 */
fun String.ymdToConversion(input: String = DATE_FORMAT4, output: String = DATE_FORMAT2): String {
    try {
        val inputFormat = SimpleDateFormat(input)
        val outputFormat = SimpleDateFormat(output)
        val date = inputFormat.parse(this)
        return outputFormat.format(date)
    } catch (e: Exception) {
        return ""
    }
}

/**
 * 获取时间范围（带动分秒）
 */
fun DateRangeType?.getDateRangeWithTime(isLast: Boolean = false): Pair<String, String> {
    // The pattern matches DATE_FORMAT3, but the locale is fixed here and does not come from the
    // device.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val cal = Calendar.getInstance()
    // Both helpers overwrite the time fields of the Calendar passed in, so callers pass a clone
    // when cal is used again afterwards.
    fun startOfDay(calendar: Calendar): String {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return format.format(calendar.time)
    }

    fun endOfDay(calendar: Calendar): String {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return format.format(calendar.time)
    }

    // A null range type gives the same pair as TODAY.
    if (this == null) return startOfDay(cal.clone() as Calendar) to endOfDay(cal)

    val (start, end) = when (this) {
        DateRangeType.TODAY -> {
            startOfDay(cal.clone() as Calendar) to endOfDay(cal)
        }

        DateRangeType.YESTERDAY -> {
            // Moving cal back one day before both helpers run makes start and end fall on the same
            // earlier day.
            cal.add(Calendar.DAY_OF_MONTH, -1)
            startOfDay(cal.clone() as Calendar) to endOfDay(cal)
        }

        DateRangeType.THIS_WEEK -> {
            val start: String
            val end: String
            if (isLast) {
                // With isLast, the first value is the start of today and the second is the end of
                // the day seven days earlier.
                start = startOfDay(cal.clone() as Calendar)
                cal.add(Calendar.DAY_OF_MONTH, -7)
                end = endOfDay(cal)
            } else {
                // 设置周一为一周的第一天
                cal.firstDayOfWeek = Calendar.MONDAY
                start = startOfDay((cal.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) })
                end = endOfDay((cal.clone() as Calendar).apply {
                    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    // Monday plus six days is that week's Sunday, which ends the range.
                    add(Calendar.DAY_OF_MONTH, 6)
                })
            }
            start to end

        }

        DateRangeType.THIS_MONTH -> {
            if (isLast) {
                val start = startOfDay(cal.clone() as Calendar)
                // Here the second value is the end of the day 31 days before today.
                cal.add(Calendar.DAY_OF_MONTH, -31)
                val end = endOfDay(cal)
                start to end
            } else {
                val start = startOfDay((cal.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) })
                // getActualMaximum follows the current month, so the end falls on day 28, 29, 30
                // or 31.
                val end = endOfDay((cal.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) })
                start to end
            }

        }
    }
    return start to end
}
