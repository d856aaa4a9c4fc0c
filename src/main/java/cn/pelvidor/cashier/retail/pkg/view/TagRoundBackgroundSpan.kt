/*
 * Draws a run of text as a rounded tag: a filled rounded rectangle, an optional outline, and the
 * text on top, in the span's own text size and colour. getSize reserves room for the padding and
 * the outline and widens the line's font metrics. draw places the box inside that room so the
 * outline is not cut off. Both build their paint through createCustomPaint, so measured and drawn
 * text widths agree.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class TagRoundBackgroundSpan(
    private val bgColor: Int,        // 背景填充颜色
    private val textColor: Int,      // 文字颜色
    private val cornerRadiusPx: Float, // 圆角半径（px）
    private val paddingHorizontalPx: Int, // 左右内边距（px）
    private val paddingVerticalPx: Int,   // 上下内边距（px）
    private val textSizePx: Float,
    private val strokeColor: Int? = null, // 描边颜色（可选）
    private val strokeWidthPx: Float = 0f // 描边宽度（px，0 表示无描边）
) : ReplacementSpan() {

    // 判断是否需要描边
    private val hasStroke: Boolean get() = strokeColor != null && strokeWidthPx > 0

    // 描边宽度的一半（用于避免描边被盒子裁剪）
    private val strokeHalfWidthPx: Float get() = if (hasStroke) strokeWidthPx / 2 else 0f

    /**
     * Width is the text width plus both horizontal paddings plus one full stroke width. For
     * example, 40px text with 8px padding and a 2px stroke gives 58. Only top and bottom are
     * widened, each by the vertical padding plus half the stroke rounded up: 4px padding and a 3px
     * stroke give 4 + 2 = 6.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val customPaint = createCustomPaint(paint)
        fm?.let {
            val fontMetrics = Paint.FontMetricsInt()
            customPaint.getFontMetricsInt(fontMetrics)
            it.ascent = fontMetrics.ascent
            it.descent = fontMetrics.descent
            // 扩大字体度量（适配内边距+描边）
            it.top = fontMetrics.top - paddingVerticalPx - ceil(strokeHalfWidthPx).toInt()
            it.bottom = fontMetrics.bottom + paddingVerticalPx + ceil(strokeHalfWidthPx).toInt()
        }
        // 加上描边宽度（左右各加一半，抵消盒子裁剪）
        val textWidth = customPaint.measureText(text, start, end) + 2 * paddingHorizontalPx + strokeWidthPx
        // toInt truncates, so a fractional width loses less than one pixel.
        return textWidth.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text == null) return
        val customPaint = createCustomPaint(paint)
        val textWidth = customPaint.measureText(text, start, end)
        // This is 0 when there is no outline, so the box then spans the reserved width exactly.
        val strokeHalf = strokeHalfWidthPx

        // 计算矩形（避免描边被裁剪，向内收缩半个描边宽度）
        val left = x + strokeHalf
        // Both edges move in by half a stroke, so an outline centred on them reaches exactly from
        // x to x plus the width returned by getSize.
        val right = x + textWidth + 2 * paddingHorizontalPx + strokeHalf
        val metrics = customPaint.fontMetrics
        // ascent is negative, so the top lies above baseline y. For example, y 100, ascent -20,
        // descent 5, padding 4 and no stroke give a box from 76 to 109.
        val rectTop = y + metrics.ascent - paddingVerticalPx + strokeHalf
        val rectBottom = y + metrics.descent + paddingVerticalPx - strokeHalf

        // 绘制填充背景（实心）
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.FILL
        }
        canvas.drawRoundRect(left, rectTop, right, rectBottom, cornerRadiusPx, cornerRadiusPx, fillPaint)

        // 绘制描边（空心，仅边框）
        if (hasStroke) {
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // hasStroke has already checked that strokeColor is not null.
                color = strokeColor!!
                style = Paint.Style.STROKE // 只绘制边框
                strokeWidth = strokeWidthPx // 描边宽度
            }
            canvas.drawRoundRect(left, rectTop, right, rectBottom, cornerRadiusPx, cornerRadiusPx, strokePaint)
        }

        // 绘制文字（垂直居中）
        val textHeight = metrics.ascent + metrics.descent
        // Centres the ascent-to-descent band in the box. With the numbers above, the centre is
        // 92.5 and ascent + descent is -15, so the baseline lands at 100, the original y.
        val textY = (rectTop + rectBottom) / 2f - textHeight / 2f

        canvas.drawText(
            text, start, end,
            x + paddingHorizontalPx + strokeHalf,
            textY,
            customPaint
        )
    }

    // 创建自定义字号的Paint（复用逻辑）
    private fun createCustomPaint(original: Paint): Paint {
        // A new TextPaint is made on each call, and only the typeface is taken from the incoming
        // paint; no other attribute of the surrounding text carries over.
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = textSizePx // 自定义字号
            color = textColor

            typeface = original.typeface

        }
    }
}
