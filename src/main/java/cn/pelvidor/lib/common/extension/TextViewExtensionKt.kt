/*
 * Convenience extensions on a TextView: colour, background, marquee, visibility driven by content,
 * numeric checks on the shown text, text size chosen after layout, and price spans. Each one acts
 * on the receiver alone and keeps no state between calls.
 */
package cn.pelvidor.lib.common.extension

import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import cn.pelvidor.lib.common.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils

fun TextView.textColorId(@ColorRes id: Int) {
    setTextColor(ColorUtils.getColor(id))
}

/**
 *
 * 调用便利性扩展函数
 *
 *
 * **/
fun TextView.textStr() = text.toString()

fun TextView.marquee() {
    this.ellipsize = TextUtils.TruncateAt.MARQUEE
    this.isSingleLine = true
    // Selection is what starts the marquee, and it scrolls only on single-line text that overflows
    // the view.
    this.isSelected = true
    this.isFocusable = true
    this.isFocusableInTouchMode = true
    // -1 makes the marquee repeat without end.
    this.marqueeRepeatLimit = -1
}

fun TextView.backgroundResourceId(@DrawableRes id: Int) {
    setBackgroundResource(id)
}

fun TextView.greaterThan(other: Double): Boolean {
    if (text.isBlank()) return false
    // Text that is blank or not numeric gives false, so "abc" and "" both fail, while "12.5"
    // compared with 10.0 gives true.
    return (text.toString().toDoubleOrNull() ?: return false) > other
}

fun TextView.yuan2Fen(): String {
    // A null result from yuan2fen becomes an empty string.
    return text.toString().yuan2fen().orEmpty()
}

fun TextView.showByContent(content: String?, shouldGone: Boolean = true) {
    // Blank content leaves the old text in place. The view becomes gone, or invisible when
    // shouldGone is false, which keeps its layout space.
    if (content.isNullOrBlank()) {
        if (shouldGone) {
            this.gone()
        } else {
            this.invisible()
        }
    } else {
        text = content
        visible()
    }
}

/**
 *
 * 清除 text 【内容】的扩展函数
 *
 */
fun TextView.clearText() {
    this.text = ""
}

fun TextView.adjustSizeOverLine(size: Int = 16, sizeOver: Int = 14, line: Int = 2) {
    // lineCount is only valid after layout, which is why this runs in post. With the defaults, one
    // line gets 16sp and two or more lines get 14sp.
    post {
        this.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (this.lineCount < line) size.toFloat() else sizeOver.toFloat()
        )
    }
}

/**
 *
 * 【扩展函数】 在链式调用中对文本增加删除线
 *
 */
fun TextView.bindUnderLine(): TextView {
    // The flags are OR-ed in, so existing paint flags stay. This draws a strike-through, not an
    // underline, and returns the view for chaining.
    this.paint.flags = this.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    return this
}

/**
 *
 * 【扩展函数】 金额文本带一个小一点的人民币符号
 *  rmb sp 人民币符号的 sp
 * priceSp 是金额的字体大小
 *
 * **/
fun TextView.addLittleRmbLabel(price: String, rmbSp: Int = 12, priceSp: Int = 18) {
    // With SpanUtils.with(this), create() writes the spans straight into this TextView. Both sizes
    // pass through dimenSp before use.
    SpanUtils.with(this)
        .append(StringUtils.getString(R.string.common_rmb))
        .setFontSize(rmbSp.dimenSp.toInt())
        .append(price)
        .setFontSize(priceSp.dimenSp.toInt())
        .create()
}
