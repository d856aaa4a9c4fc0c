/*
 * Builds a span-styled price string with a smaller yuan sign, and classifies a single Char by its
 * Unicode block.
 */
package cn.pelvidor.lib.common.extension

import android.widget.TextView
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.SpanUtils

/**
 *
 * 设置带 ¥ 符号单位的 金额 文本 【扩展函数】
 *
 *
 * **/
fun TextView.setMoneyTxtWithUnit(amount: String) {
    // The "¥ " prefix uses the uikit_sp_12 pixel size and the amount uses uikit_sp_20. The amount
    // passes through safetyMoney and then format2Scale before it is appended.
    text = SpanUtils()
        .append("¥ ")
        .setFontSize(resources.getDimensionPixelSize(R.dimen.uikit_sp_12))
        .append(amount
            .safetyMoney()
            .format2Scale()
        )
        .setFontSize(resources.getDimensionPixelSize(R.dimen.uikit_sp_20))
        .create()
}

fun Char.isChinese(): Boolean {
    when (Character.UnicodeBlock.of(this)) {
        // Punctuation blocks count as well as ideographs, so the full-width '，' returns true while
        // the ASCII ',' (Basic Latin) returns false.
        Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
        Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
        Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
        Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B,
        Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
        Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS,

        Character.UnicodeBlock.GENERAL_PUNCTUATION -> {
            return true
        }
        else -> {
            return false
        }
    }
}
