/*
 * Extension helpers that format Date values with fixed patterns, convert date strings from one
 * pattern to another, check strings against yesterday or a recent window, and convert between
 * epoch-millisecond strings and formatted text. Formatting goes through str. Parsing goes through
 * TimeUtils or a new SimpleDateFormat in the default locale. When parsing fails, the string
 * helpers return the receiver or false instead of throwing.
 */
package cn.pelvidor.lib.common.extension

import cn.pelvidor.lib.base.log.logE
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Each strXxx helper below only fixes a pattern and passes it here.
 */
fun Date.str(pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    TimeUtils.date2String(this, pattern)

fun Date.strDay(): String = str("yyyyMMdd")

fun Date.strYmdhm(): String = str("yyyy-MM-dd HH:mm")
fun Date.strDayHorizontalLine(): String = str("yyyy-MM-dd")
fun Date.strDayItalicLine(): String = str("yyyy/MM/dd")
fun Date.strMonth(): String = str("yyyyMM")
fun Date.strMonthHorizontalLine(): String = str("yyyy-MM")
fun Date.strMonthItalicLine(): String = str("yyyy/MM")
fun Date.strMonthDay(): String = str("MM.dd")
fun Date.strMonthDay2(): String = str("MM/dd")
fun Date.strMonthDay3(): String = str("MM月dd日")
fun Date.strYearMonthDay(): String = str("yyyy年MM月dd日")
fun Date.strYearMonth(): String = str("yyyy年MM月")
fun Date.strYear(): String = str("yyyy年")
fun Date.strYearYYYY(): String = str("yyyy")
fun Date.strMonthMM(): String = str("MM")
fun Date.strDayDD(): String = str("dd")
fun Date.strMonthChinese(): String = str("MM月")
fun Date.strHM(): String = str("HH:mm")
fun Date.strMMddHHmm(): String = str("MM-dd HH:mm")
/**
 * The JVM name is needed because the extension strMMddHHmm above compiles to a static method that
 * also takes one Date, so the two signatures would clash.
 */
@JvmName("strMMddHHmmOf")
fun strMMddHHmm(date: Date): String = date.strMMddHHmm()


/**
 * Compact 14-digit form running from year down to seconds, with no separators.
 */
fun Date.payTime(): String {
    return str("yyyyMMddHHmmss")
}


/**
 * 获得昨天
 */
fun Date.yesterday(): Date = Calendar.getInstance().also {
    // The calendar starts at the receiver's instant, and Calendar rolls the one-day step back
    // across month and year boundaries.
    it.time = this
    it.add(Calendar.DATE, -1)
}.time

/**
 * 获得昨天
 */
fun String.yesterday(pattern: String = "yyyy-MM-dd"): String {
    // Text that does not parse with pattern comes back unchanged; otherwise the result uses that
    // same pattern.
    val date = TimeUtils.string2Date(this, pattern)?.yesterday() ?: return this
    return date.str(pattern)
}

/**
 * 获得 yyyy-MM-dd
 */
fun String.dateDay(): String {
    // Keeps only the date part, and text that is not a full date-time is returned as is, the same
    // as dateConvert().
    return TimeUtils.date2String(
        TimeUtils.string2Date(this, "yyyy-MM-dd HH:mm:ss") ?: return this, "yyyy-MM-dd"
    )
}

/**
 * yyyy-MM-dd HH:mm:ss -> yyyy-MM-dd
 */
fun String.dateConvert(): String {
    return TimeUtils.date2String(
        TimeUtils.string2Date(this, "yyyy-MM-dd HH:mm:ss") ?: return this, "yyyy-MM-dd"
    )
}

/**
 * yyyy-MM-dd -> MM.dd
 */
fun String.dateConvertDot(): String {
    // Text that fails to parse as yyyy-MM-dd is returned unchanged.
    return TimeUtils.date2String(
        TimeUtils.string2Date(this, "yyyy-MM-dd") ?: return this, "MM.dd"
    )
}

/**
 * 按 oldPattern 解析后以 newPattern 格式化，失败时返回原字符串
 */
fun String.dateConvert(oldPattern: String, newPattern: String): String {
    // Any exception from parsing or formatting is swallowed, and the receiver is returned.
    try {
        return TimeUtils.date2String(
            TimeUtils.string2Date(this, oldPattern), newPattern
        )
    } catch (e: Exception) {
        return this
    }
}

/**
 * yyyy-MM-dd HH:mm:ss -> newPattern
 */
fun String.dateConvert(newPattern: String): String {
    return this.dateConvert("yyyy-MM-dd HH:mm:ss", newPattern)
}

/**
 * 判断日期字符串（格式为 "yyyy-MM-dd HH:mm:ss"）是否是昨天
 * @return 如果是昨天则返回 true，否则返回 false
 */
fun String.isYesterday(): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        val date = sdf.parse(this)
        val today = Calendar.getInstance()
        val yesterday = today.clone() as Calendar
        // Yesterday is today's calendar moved back one day, so the check is by calendar day and
        // not by a 24-hour span: a value late on the previous day counts even if it is only
        // minutes old.
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        return isSameDay(date, yesterday)
    } catch (e: Exception) {
        logE("Invalid date format: ${e.message}")
        false
    }
}

/**
 * 判断日期字符串（格式为 "yyyy-MM-dd HH:mm:ss"）是否在最近七天内（从七天前到当前时间）
 * @return 如果日期在最近七天内则返回 true，否则返回 false
 */
fun String.isWithinLast7Days(): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        val date = sdf.parse(this)
        val today = Calendar.getInstance() // 当前时间（包括时分秒）

        // 以当前时间作为上限
        val endOfDay = today.clone() as Calendar

        // 计算七天前（从当前时间往前七天）
        val sevenDaysAgo = today.clone() as Calendar
        // The window runs from now minus seven days up to now, to the second. With now at 10:00, a
        // value at exactly 10:00 seven days back is excluded, one a second later is included, and
        // any future value is excluded.
        sevenDaysAgo.add(Calendar.DAY_OF_YEAR, -7)

        // 判断日期是否在七天前和当前时间之间
        date.after(sevenDaysAgo.time) && !date.after(endOfDay.time)
    } catch (e: Exception) {
        logE("Invalid date format: ${e.message}")
        false
    }
}

/**
 * 判断日期字符串（格式为 "yyyy-MM-dd HH:mm:ss"）是否在最近 day 天内（从 day 天前到当前时间）
 * @param day 从多少天前开始判断
 * @return 如果日期在最近 day 天内则返回 true，否则返回 false
 */
fun String.isWithinLastDays(day: Int): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        val date = sdf.parse(this)
        val today = Calendar.getInstance()
        val endOfDay = today.clone() as Calendar
        val dayAgo = today.clone() as Calendar
        // This is the same window as isWithinLast7Days with a length the caller chooses. A day of
        // 0 makes both bounds equal, so nothing matches. A negative day puts the lower bound in
        // the future, so nothing matches either.
        dayAgo.add(Calendar.DAY_OF_YEAR, -day)
        date.after(dayAgo.time) && !date.after(endOfDay.time)
    } catch (e: Exception) {
        logE("Invalid date format: ${e.message}")
        false
    }
}

/**
 * 辅助函数：判断两个日期是否相同天
 */
fun isSameDay(date1: Date?, date2: Calendar): Boolean {
    // Only date1 may be null, and a null date never matches. Year, month and day are read in the
    // default zone for date1 and in date2's own zone.
    if (date1 == null) return false
    val calendar1 = Calendar.getInstance().apply { time = date1 }
    return calendar1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
            calendar1.get(Calendar.MONTH) == date2.get(Calendar.MONTH) &&
            calendar1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH)
}

/**
 * 将毫秒时间戳转换为时间
 * @param pattern 时间格式
 */
fun String.toDateTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return try {
        // 尝试将字符串转换为Long
        val millis = this.toLongOrNull() ?: return this // 如果转换失败，返回原字符串
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.format(Date(millis)) // 格式化时间
    } catch (e: Exception) {
        logE("toDateTime 转换失败: ${e.message}")
        this
    }
}

/**
 * 将时间转换为毫秒时间戳
 * @param pattern 时间格式
 * @return 毫秒时间戳字符串，空字符串返回空字符串，转换失败返回原字符串
 */
fun String.toDateMillis(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return try {
        if (this.isEmpty()) {
            return ""
        }
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // Parsing uses the default time zone, so the same text gives different milliseconds on
        // devices set to different zones.
        val date: Date? = format.parse(this) // 解析时间
        date?.time.toString()
    } catch (e: Exception) {
        logE("toMillis 转换失败: ${e.message}")
        this
    }
}

fun currentTimestampStr(): String {
    return System.currentTimeMillis().toString()
}
