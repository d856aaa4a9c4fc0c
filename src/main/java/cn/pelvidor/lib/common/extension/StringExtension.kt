/*
 * Converts and formats strings, mostly money amounts in fen and yuan held as text, plus masking,
 * width-limited truncation, '#'-marked colored spans and parsing of CSV cells. amountStr runs
 * fen2yuan and then either ellipsisForTenThousandIgnoreZero2 or addThousandsCharacters. appendUnit
 * builds on safetyMoney and ignoreZero, buildSpanned relies on extractHashEnclosed, and toXState
 * and toTime go through coalesce. The only shared state is the single titleAnimator. loadEllipsis
 * and stopAnimator both write to it, so starting the dots on one TextView cancels them on any
 * other.
 */
package cn.pelvidor.lib.common.extension

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.util.MD5
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.utils.toSafeBigDecimal

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One animator for the whole process: loadEllipsis replaces it and stopAnimator cancels it.
 */
private var titleAnimator: ValueAnimator? = null


fun String.fen2yuan(): String? {
    return try {
        // Division by 100 always terminates, so divide without a scale cannot throw. For example
        // "12345" gives "123.45", while "1.239" gives 0.01239, truncated to "0.01". Non-numeric
        // text throws and yields null.
        toBigDecimal().divide(BigDecimal("100")).setScale(2, RoundingMode.DOWN).toPlainString()
    } catch (e: Exception) {
        null
    }
}

/**
 * JvmName lets Java callers reach this as a plain static function without clashing with the
 * extension.
 */
@JvmName("yuan2fenOf")
fun yuan2fen(yuan: String): String? = yuan.yuan2fen()

fun String.yuan2fen(): String? {
    return try {
        // toLong drops any fraction left after multiplying, so "12.345" gives 1234.5, which
        // becomes "1234". Invalid text gives null.
        toBigDecimal().multiply(BigDecimal("100")).toLong().toString()
    } catch (e: Exception) {
        null
    }
}

fun String?.md5(): String {
    // Null or empty input returns "" without calling MD5.
    if (this.isNullOrEmpty()) {
        return ""
    }
    return MD5.MD5Encode2(this)
}

fun String?.md5by16(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    return MD5.MD5Encode(this)
}


fun String?.empty2Str(default: String): String {
    return if (this.isNullOrEmpty()) default else this
}

///分转元
fun String?.fen2YuanIgnoreEndZeroString(): String {
    if (this.isNullOrEmpty()) return ""
    // This always keeps two decimals with HALF_UP, so "5" gives "0.05" and "100" gives "1.00".
    // Text that isn't numeric throws here.
    return BigDecimal(this).divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()
}

fun String.format2Scale(): String {
    return String.format("%.2f", this.toDouble())
}

fun String.getTenThousandAmount(): String {
    val list = split(".")
    val intList = ArrayList<String>()
    // getData collects three-digit groups from the right. For "1234567.89" it gives [567, 234, 1],
    // which is reversed and joined into "1,234,567.89". Only the part after the first dot is
    // appended.
    getData(list[0], intList)

    val reversed = ArrayList<String>()
    for (i in intList.size - 1 downTo 0) {
        reversed.add(intList[i])
    }
    if (list.size > 1) {
        return reversed.joinToString(",") + "." + list[1]
    }

    return reversed.joinToString(",")
}

fun getData(s: String, list: ArrayList<String>) {
    // This recursion adds groups least significant first, so callers must reverse the list.
    if (s.length > 3) {
        val str1 = s.substring(s.length - 3, s.length)
        list.add(str1)
        getData(s.substring(0, s.length - 3), list)
    } else {
        list.add(s)
    }
}

fun String?.greaterThan(big: Double): Boolean {
    // Null or unparseable text counts as zero. BigDecimal(big) keeps the exact binary value of the
    // double.
    return (this?.toBigDecimalOrNull()
        ?: BigDecimal.ZERO).compareTo(BigDecimal(big)) > 0
}


fun String.emptyToNull(): String? {
    return if (TextUtils.isEmpty(this)) {
        null
    } else {
        this
    }
}

fun String.phoneDesensitization(): String {
    // With 11 or more characters, positions 3 to 6 are masked, so "13812345678" gives
    // "138****5678". For 3 to 10 characters, everything after the first three becomes stars:
    // "12345" gives "123**". Shorter input is returned unchanged.
    if (length >= 11) {
        return substring(0, 3) + "****" + substring(7)
    } else if (this.length >= 3) {
        val stringBuffer = StringBuffer()
        stringBuffer.append(this.substring(0, 3))
        0.rangeTo(this.length - 4).forEach {
            stringBuffer.append("*")
        }
        return stringBuffer.toString()
    }
    return this
}

fun String?.nicknameDesensitization(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    // For three or more characters, one star replaces the whole middle: "abcdef" gives "a*f".
    return when (length) {
        1 -> {
            this
        }

        2 -> {
            this[0] + "*"
        }

        else -> {
            this[0] + "*" + this[this.length - 1]
        }
    }
}

//超过limit长度的部分截掉并加...，中文字符按2个长度计算
fun String.limitSize(limit: Int): String {
    var length = 0
    var point = false
    var text = ""
    for (ch in this) {
        // Characters from U+4E00 to U+9FA5 count as 2 and all others as 1. With limit 5, "ab中文c"
        // stops at 文 (4+2>5) and returns "ab中...". The appended "..." is not counted against the
        // limit.
        if (RegexUtils.isMatch("[\\u4e00-\\u9fa5]", ch.toString())) {

            if (length + 2 > limit) {
                point = true
                break
            } else {
                text += ch
                length += 2
            }

        } else {
            if (length + 1 > limit) {
                point = true
            } else {
                text += ch
                length += 1
            }
        }
    }
    if (point) {
        text += "..."
    }
    return text
}

fun String?.getDouble(): Double {
    // Null or empty becomes 0.0; other text that isn't numeric throws.
    return this.empty2Str("0").toDouble()
}

fun String.ignoreZero(): String {
    var value = ""
    if (isNotEmpty()) {
        try {
            // On a parse failure the error is logged and "" is returned, as it is for empty input.
            value = BigDecimal(this).stripTrailingZerosBugFix().toPlainString()
        } catch (e: Exception) {
            logD("ignoreZero $this $e")
        }

    }
    return value
}

fun String?.ellipsisForTenThousandIgnoreZero2(): String? {
    if (this == null) {
        return null
    }
    // The !! throws when non-null text isn't numeric. For values of 10000 or more, the result is
    // floored to two decimals of ten-thousands: "123456" gives "12.34万".
    val decimal = this.toBigDecimalOrNull()!!
    return if (decimal >= 10000.toBigDecimal()) {
        decimal.divide(10000.toBigDecimal(), 2, RoundingMode.FLOOR).toPlainString() + "万"
    } else {
        BigDecimal(this).stripTrailingZerosBugFix().toPlainString()
    }

}

fun String?.amountStr(default: String = "0.00"): String {
    if (this == null) {
        return default
    }
    val decimal = this.toBigDecimalOrNull() ?: return default
    // The threshold is in fen, so it means 10000 yuan. For example "123456789" becomes
    // "1234567.89", then "123.45万", while "123456" becomes "1,234.56". Unparseable input falls
    // back to the default.
    return if (decimal > 1000000.toBigDecimal()) {
        this.fen2yuan().ellipsisForTenThousandIgnoreZero2() ?: default
    } else {
        this.fen2yuan()?.addThousandsCharacters() ?: default
    }
}

fun String.addThousandsCharacters(): String {
    val stringBuffer = StringBuffer()
    stringBuffer.append(this)
    // Commas are inserted leftward from the dot, or from the end if there is no dot. "1234567.5"
    // inserts at index 4 and then at index 1, giving "1,234,567.5".
    var i = stringBuffer.indexOf(".")
    if (i == -1) {
        i = length
    }
    while ((i - 3) > 0) {
        i -= 3
        stringBuffer.insert(i, ",")
    }
    return stringBuffer.toString()
}

fun String.ignoreZeroHalfUp(): String {
    // Dividing by 1 with a scale of 2 rounds HALF_UP, so "1.005" becomes 1.01 before trailing
    // zeros are stripped. Non-empty text that isn't numeric throws.
    return if (this.isEmpty()) "" else BigDecimal(this).divide(BigDecimal(1), 2,RoundingMode.HALF_UP).stripTrailingZerosBugFix().toPlainString()
}


fun String?.emptyOrZero2Null(): String? {
    // Zero in any spelling, such as "0" or "0.00", becomes null. Non-numeric text is kept.
    return if (this.isNullOrEmpty() || this.toDoubleOrNull() == 0.0) {
        null
    } else {
        this
    }
}

/*
* 每3位插一个逗号
* */
fun String.insertCommaOver3digit(): String {
    // Same insertion loop as addThousandsCharacters.
    val stringBuffer = StringBuffer()
    stringBuffer.append(this)
    var i = stringBuffer.indexOf(".")
    if (i == -1) {
        i = this.length
    }
    while ((i - 3) > 0) {
        i -= 3
        stringBuffer.insert(i, ",")
    }
    return stringBuffer.toString()
}

fun String.replaceMiddleWithAsterisks(): String {
    //中间字符用*号替换，保留首尾各两个字符
    if (this.length <= 4) return this
    val head = this.substring(0, 2)
    val tail = this.substring(this.length - 2)
    // "abcdefg" gives "ab***fg".
    val middle = "*".repeat(this.length - 4)
    return "$head$middle$tail"
}


@JvmName("safetyMoneyOf")
fun safetyMoney(text: String?): String = text.safetyMoney()

/*
* 安全取钱，去掉货币符号、正负号和单位
* */
fun String?.safetyMoney(): String {
    // Every minus sign is removed, so the sign is lost; appendUnit restores it separately. For
    // example "-¥.5" becomes ".5" and then "0.5", and "¥" alone ends as "0".
    var text = empty2Str("0")
        .replace("¥", "")
        .replace("￥", "")
        .replace("-", "")
        .replace("+", "")
        .replace("元", "")
        .trim()

    // 处理可能的结尾点号
    if (text.lastOrNull() == '.') {
        text = text.dropLast(1)
    }

    // 处理可能的开头点号
    if (text.firstOrNull() == '.') {
        text = "0$text"
    }

    return text.empty2Str("0")
}


/*
* 含¥的单位放在前面，负数时前面加-，后面取绝对值；其他单位放在后面
* */
fun String.appendUnit(unit: String? = "¥"): String {
    return if (unit == null || unit.contains("¥")) {
        // A negative amount puts the sign before the unit: "-12.50" gives "-¥" followed by the
        // ignoreZero form of "12.50". Other units are suffixed, so "3" with "元" gives "3元".
        if (this.toSafeBigDecimal() < BigDecimal.ZERO) {
            "-$unit${this.safetyMoney().ignoreZero()}"
        } else {
            "$unit${this.ignoreZero()}"
        }
    } else {
        "${this.ignoreZero()}$unit"
    }
}

fun String?.lastFourChars(): String {
    return this?.let { if (it.length >= 4) it.substring(it.length - 4) else it } ?: ""
}

fun String?.isNotEmptyOrZero(): Boolean {
    // Null, non-numeric, zero and negative values all give false.
    return (this?.toDoubleOrNull() ?: 0.0) > 0.0
}

@JvmName("addRmbLabelOf")
fun addRmbLabel(text: String?): String = text.addRmbLabel()

fun String?.addRmbLabel(): String {
    return if (this.isNullOrEmpty()) {
        "${StringUtils.getString(R.string.common_rmb)}0.00"
    } else {
        // Any '-' in the text, or a negative value, adds the reduction label before the currency
        // label and removes every '-' from the text.
        if (this.contains("-") || (this.toDoubleOrNull() ?: 0.0) < 0) {
            "${StringUtils.getString(R.string.common_reduction)}${StringUtils.getString(R.string.common_rmb)}${this.replace("-", "")}"
        } else {
            "${StringUtils.getString(R.string.common_rmb)}${this}"
        }
    }
}

fun String.first16Chars(): String {
    return if (this.length >= 16) {
        this.substring(0, 16)
    } else {
        this
    }
}

fun String.expireHours(type: String): String {
    // Non-integer text counts as 0 and unknown types return the count as is. For example, "2" with
    // MONTH gives 2*30*24 = 1440.
    val hour = this.toIntOrNull() ?: 0
    return when (type) {
        "DAY" -> (hour * 24).toString()
        "MONTH" -> (hour * 30 * 24).toString()
        "YEAR" -> (hour * 365 * 24).toString()
        else -> {
            hour.toString()
        }
    }
}

fun String.dateUnitStr(): String {
    // Maps the unit characters 年, 月 and 天 to YEAR, MONTH and DAY after trimming; anything else
    // gives "".
    return when(this.trim()) {
        "年" -> "YEAR"
        "月" -> "MONTH"
        "天" -> "DAY"
        else -> {
            ""
        }
    }
}


fun String.dateUnitStr2(): String {
    // No trimming is done here, and unmatched input gives "".
    return when(this) {
        "YEAR" -> "1"
        "MONTH" -> "2"
        "DAY" -> "3"
        else -> {
            ""
        }
    }
}

/**
 * 提取 # 号内的文字
 */
fun String.extractHashEnclosed(): List<String> {
    val content = this
    // The lazy match pairs the '#' signs in order, so "a#b#c#d#" gives ["b", "d"] and an unpaired
    // trailing '#' is ignored.
    val list = Regex("#(.*?)#").findAll(content)
        .map { it.groupValues[1] } // 取第一个捕获组
        .toList()
    return list
}

fun String.buildSpanned(
    defaultColor: Int  = cn.pelvidor.lib.uikit.R.color.uikit_333333,
    specialColor: Int  = cn.pelvidor.lib.uikit.R.color.uikit_main,
    defaultBold: Boolean = false,
    specialBold: Boolean = false,
    specialScale: Float = 1f
): SpannedString {

    val builder = SpannableStringBuilder()
    val extractHashEnclosed = extractHashEnclosed()
    // Pieces are marked hot by value, so a plain piece equal to any hashed text is styled too. For
    // example "共#3#件" splits into "共", "3" and "件", and only "3" is hot. Color parameters are
    // resource ids, resolved through ColorUtils.
    split("#").filter { it.isNotEmpty() }.forEach {
        val isHot = extractHashEnclosed.contains(it)

        val colorRes = if(isHot) specialColor else defaultColor

        val color = ColorUtils.getColor(colorRes)
        val isBold = if(isHot) specialBold else defaultBold

        // 计算是否使用特殊缩放
        val useSpecialScale = isHot && specialScale != 1f

        // This local function captures the current piece, its color and its boldness. Both span
        // starts are read before appending, so color and bold cover exactly the appended piece.
        fun appendWithStyle(sb: SpannableStringBuilder) {
            if (isBold) {
                val styleSpan = StyleSpan(Typeface.BOLD)

                val spanStart = sb.length
                val colorSpan = ForegroundColorSpan(color) //设置颜色
                val spanStart2 = sb.length
                sb.append(it)

                sb.setSpan(colorSpan, spanStart2, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                sb.setSpan(styleSpan, spanStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                val colorSpan = ForegroundColorSpan(color) //设置颜色
                val spanStart2 = sb.length
                sb.append(it)
                sb.setSpan(colorSpan, spanStart2, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // The size span wraps the piece only when it is hot and the scale differs from 1.
        if (useSpecialScale) {
            val relativeSizeSpan = RelativeSizeSpan(specialScale)
            val spanStart = builder.length
            appendWithStyle(builder)
            builder.setSpan(relativeSizeSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            appendWithStyle(builder)
        }

    }


    // Copies the builder into an immutable SpannedString.
    return SpannedString(builder)

}

//是否小于10，小于10的时候，前面加个0
fun Int.addZero(): String {
    // This pads single digits, so 7 gives "07".
    return if (this < 10) {
        "0$this"
    } else {
        this.toString()
    }
}

fun stopAnimator() {
    // Cancelling before clearing the field stops the update listener from writing to the old
    // TextView.
    titleAnimator?.cancel()
    titleAnimator = null
}

fun TextView.loadEllipsis(baseText: String) {
    // 每次开始前先停止旧动画
    stopAnimator()
    // Values 0 to 3 become 1 to 4 dots, restarting every second. Because the repeat is infinite,
    // the dots run until stopAnimator or the next loadEllipsis call.
    titleAnimator = ValueAnimator.ofInt(0, 3).apply {
        duration = 1000 // 每次循环 1 秒
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener { animator ->
            val count = animator.animatedValue as Int + 1  // 1→4
            text = baseText + ".".repeat(count)
        }
    }
    titleAnimator?.start()
}

fun String?.defaultErrorMsg():String {
    // Only null is replaced, so an empty message stays empty.
    return this ?: "未知异常"
}

/** CSV cell to the wanted type (String, Long, Int, Double, Float, BigDecimal, Boolean); blank or "null" becomes null. */
inline fun <reified T> String?.coalesce(): T? {
    // Blank or "null" text (case-insensitive) returns null before T is checked. Numeric parse
    // failures also give null, but Boolean never does: toYesOrNo returns false for anything other
    // than "1", "Y" or "true".
    val s = takeUnless { it.isNullOrBlank() || it.equals("null", true) } ?: return null
    return when (T::class) {
        Long::class -> s.toLongOrNull()
        Int::class -> s.toIntOrNull()
        Double::class -> s.toDoubleOrNull()
        Float::class -> s.toFloatOrNull()
        BigDecimal::class -> s.toBigDecimalOrNull()
        Boolean::class -> s.toYesOrNo()
        else -> s
    } as T?
}

fun String?.toYesOrNo(): Boolean = this == "1" || equals("Y", true) || equals("true", true)

/**
 * Missing or unparseable text gives 0.
 */
fun String?.toXState(): Int = coalesce<Int>() ?: 0

/** Epoch millis, or "yyyy-MM-dd HH:mm:ss" text; null when neither. */
fun String?.toTime(): Long? =
    coalesce<String>()?.let { it.toLongOrNull() ?: com.blankj.utilcode.util.TimeUtils.string2Millis(it).takeIf { t -> t >= 0 } }

/** Base64 of gzip (as GzipInterceptor sends); text that is not compressed stays as it is. */
val String.deCompress: String
    get() = runCatching {
        // runCatching catches failures from both Base64 decoding with DEFAULT flags and
        // decompression, and in either case the receiver is returned.
        cn.pelvidor.lib.common.utils.GzipUtils.decompress(android.util.Base64.decode(this, android.util.Base64.DEFAULT))
    }.getOrDefault(this)
