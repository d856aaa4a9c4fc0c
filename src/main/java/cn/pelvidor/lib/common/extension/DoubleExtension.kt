/*
 * Money helpers for Double: formatting to two places with HALF_UP rounding, and splitting the
 * fractional part into its tenths and hundredths.
 */
package cn.pelvidor.lib.common.extension

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor

/**
 * 去掉整数部分，取小数点后 2 位（角位和分位）
 */
fun Double.dropJiao(): String {
    // Example: 12.34 gives 1234 minus 1200, then 34/100, formatted as "0.34".
    return (((this * 100 - floor(this).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble() * 100) / 100)).formatPrice2()
}

/**
 * 取小数点 2 位数字的分位
 */
fun Double.dropFen(): String {
    // Example: 12.34 gives 1234 minus 1230, then 4/100, formatted as "0.04".
    return (((this * 100 - (floor(this * 10) / 10.0).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble() * 100) / 100)).formatPrice2()
}

/**
 * 四舍五入格式化两位小数
 * @return 处理后的字符
 */
fun Double.formatPrice2(): String {
    val df = DecimalFormat("0.00")
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}
