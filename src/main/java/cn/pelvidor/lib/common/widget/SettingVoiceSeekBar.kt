/*
 * Draws the progress as a bold white percentage label over the seek bar on every draw, placed so
 * it follows the thumb; init prepares the paint, padding and thumb width that onDraw reads.
 */
package cn.pelvidor.lib.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenSp
import cn.pelvidor.lib.uikit.R

import com.blankj.utilcode.util.ColorUtils

class SettingVoiceSeekBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private var mPaint: TextPaint = TextPaint()
    private val mProgressTextRect = Rect()
    private var mThumbWidth = getDimenDp(62)

    init {
        mPaint.isAntiAlias = true
        mPaint.color = ColorUtils.getColor(R.color.uikit_white)
        mPaint.textSize = getDimenSp(12)
        mPaint.typeface = Typeface.DEFAULT_BOLD
        setPadding(getDimenDp(12), 0, getDimenDp(12), 0)
        // The thumb drawable's intrinsic width replaces the 62dp default used when placing the
        // label.
        mThumbWidth = thumb.intrinsicWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = progress.toString() + "%"
        mPaint.getTextBounds(text, 0, text.length, mProgressTextRect)

        // Keep the progress text centred on the thumb as it moves along the track
        val percent = 1.0F * progress / max
        val deltaX = percent * mThumbWidth
        // Example: progress 50 of 100, thumb 62 wide, text 20 wide gives deltaX 31 and deltaY 21 -
        // 31 = -10, so a 400-wide bar gives x = 190.
        val deltaY = ((mThumbWidth - mProgressTextRect.width()) / 2 - deltaX)
        val x = deltaY + percent * width
        // The baseline sits half the text height below the middle, which centres the label
        // vertically.
        val y = (height / 2.0F + mProgressTextRect.height() / 2.0F)
        if (percent > 0)  {
            canvas?.drawText(text, x, y, mPaint)
            mProgressTextRect.offsetTo(x.toInt(), y.toInt())
        } else {
            // At zero progress the label is centred within the first thumb width.
            canvas?.drawText(text, ((mThumbWidth - mProgressTextRect.width()) / 2).toFloat(), y, mPaint)
        }
    }

}
