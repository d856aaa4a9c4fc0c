/*
 * Limits a text field to non-negative decimals with bounded digits before and after the point, by
 * checking the text the edit would produce.
 */
package cn.pelvidor.lib.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额输入过滤器
 * @param maxDigitsBeforePoint 小数点前最大位数
 * @param maxDigitsAfterPoint 小数点后最大位数
 */
class DecimalDigitsInputFilter(
    private val maxDigitsBeforePoint: Int,
    private val maxDigitsAfterPoint: Int,
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // 构建新的字符串
        val builder = StringBuilder(dest)
        // Validates the whole resulting text, not just the inserted characters, so deletions and
        // pastes are checked too.
        builder.replace(dstart, dend, source.subSequence(start, end).toString())
        val newString = builder.toString()

        // 如果只输入了小数点
        if (newString == ".") {
            // Returning an empty string rejects the edit and keeps the old text; returning null
            // accepts it.
            return ""
        }

        // 检查是否符合基本格式
        val regex = Regex("^\\d*\\.?\\d*$")
        if (!regex.matches(newString)) {
            return ""
        }

        val parts = newString.split(".")

        // 检查小数点前的数字位数
        if (parts.isNotEmpty() && parts[0].length > maxDigitsBeforePoint) {
            return ""
        }

        // 检查小数点后的数字位数
        if (parts.size > 1 && parts[1].length > maxDigitsAfterPoint) {
            // Example with limits 6 and 2: typing 5 after "12.34" gives "12.345", three decimals,
            // so the edit is rejected.
            return ""
        }

        // 尝试解析数字，解析失败时仍接受输入
        try {
            newString.toDouble()
        } catch (e: NumberFormatException) {
        }

        // 返回null表示接受这个输入
        return null
    }
}
