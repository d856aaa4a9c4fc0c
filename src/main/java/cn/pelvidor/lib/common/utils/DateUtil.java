/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone, creating a
 * new formatter on each call. A parse failure becomes null in strToDate, and getMillSecond turns
 * that null into 0.
 */
package cn.pelvidor.lib.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getNowDateStr() {
        return getNowDateStr(DEFAULT_FORMAT);
    }

    public static String getNowDateStr(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /** 当前时间往前 days 天 */
    public static String getBeforeDaysTime(int days, String format) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting days carries across month and year boundaries; a negative days value moves
        // forward.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(format, Locale.getDefault()).format(calendar.getTime());
    }

    /** 解析失败返回 null */
    public static Date strToDate(String format, String str) {
        try {
            // Parsing starts at the beginning of str and ignores trailing text; a null str throws
            // NullPointerException instead of returning null.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" 转毫秒，解析失败为 0 */
    public static long getMillSecond(String str) {
        // A result of 0 cannot be told apart from a real time at the epoch instant.
        Date date = strToDate(DEFAULT_FORMAT, str);
        return date == null ? 0L : date.getTime();
    }
}
