/*
 * Limits EditText input to a signed decimal with capped integer and fraction digits and a maximum
 * value. For each edit, filter builds the text that would result. It returns null to accept the
 * edit, an empty string to reject it, or a shortened source.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter(
    private val maxDigitsBeforeDecimal: Int,
    private val maxDigitsAfterDecimal: Int,
    private val maxValue: Double
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 将用户输入和目前的输入目标结果组合并验证其合法性
        val resultingTxt = dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend)

        // 放行负号等中间状态
        if (resultingTxt == "-" || resultingTxt == "-." || resultingTxt == "-0.") {
            return null
        }

        val pattern = ""

//        当输入为空，直接跳过
        if (resultingTxt.matches(pattern.toRegex())) {
            return null
        }

        // With 5 digits before and 2 after the point, "-123.45" passes and "123.456" fails.
        if (!resultingTxt.matches("^-?\\d{0,$maxDigitsBeforeDecimal}(\\.\\d{0,$maxDigitsAfterDecimal})?$".toRegex())) {
            return if (resultingTxt.contains(".")) {
                if (source.isNullOrEmpty() || end - 1 < start) {
                    ""
                } else {
                    val res = resultingTxt.split(".")
                    if (res.size > 1 && res[1].length > maxDigitsAfterDecimal) {
                        // Drops the last typed character. Pasting "45" at the end of "1.2" with 2
                        // decimals gives "1.245", so only "4" is kept and the text becomes "1.24".
                        source.subSequence(start, end - 1)
                    } else {
                        ""
                    }
                }
            } else {
                ""
            }
        }

        return try {
            // A lone "." passes the pattern but fails to parse, so the catch rejects it.
            val numericValue = resultingTxt.toDouble()

            // 验证最大值限制
            if (numericValue > maxValue) {
                ""
            } else {
                null
            }
        } catch (nfe: NumberFormatException) {
            ""
        }
    }
}
