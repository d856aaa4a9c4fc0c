/*
 * One picker wheel that draws up to five entries of a string list: the selected entry is centered
 * in black with the unit suffix, and up to two neighbours on each side are drawn in gray. A
 * vertical drag moves the selection by whole row heights, a row being a fifth of the view height.
 * Lifting the finger reports the selected entry to the listener. setData replaces the list and
 * clamps the index into range, and setDefaultValue selects an entry by text or by numeric value.
 */
package cn.pelvidor.cashier.retail.pkg.view.date

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** One wheel of the date picker: drag to move between values, the middle one is selected. */
class MPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun interface OnSelectListener { fun onSelect(view: View, data: String) }

    private val data = mutableListOf<String>()
    private var index = 0
    private var unit = ""
    private var listener: OnSelectListener? = null
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setText(text: String) { unit = text; invalidate() }
    fun setOnSelectListener(l: OnSelectListener) { listener = l }
    /**
     * The index is clamped so that a shorter list still points at a valid entry; an empty list
     * leaves it at 0, and drawing and touch then find nothing.
     */
    fun setData(list: List<String>) { data.clear(); data.addAll(list); index = index.coerceIn(0, (data.size - 1).coerceAtLeast(0)); invalidate() }

    /** Selects the item equal to [value] as a number ("5" finds "05", "0" finds "00"). */
    fun setDefaultValue(value: String, type: String = "", max: String = "") {
        // The first entry that matches either as text or as the same integer wins; a non-numeric
        // value can only match text exactly.
        val i = data.indexOfFirst { it == value || (it.toIntOrNull() != null && it.toIntOrNull() == value.toIntOrNull()) }
        if (i >= 0) { index = i; invalidate() }
    }

    /**
     * The height is at least 1, so the drag step count uses a finite divisor before layout gives
     * the view a height.
     */
    private fun itemHeight() = (height / 5f).coerceAtLeast(1f)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                // Dragging up gives positive steps, which move to later entries. With a height of
                // 500 the rows are 100 high, so a 250 px drag moves 2 steps, and because lastY
                // jumps to the current point the leftover 50 px is not carried over.
                val steps = ((lastY - event.y) / itemHeight()).toInt()
                if (steps != 0 && data.isNotEmpty()) {
                    index = (index + steps).coerceIn(0, data.size - 1); lastY = event.y; invalidate()
                }
            }
            // The listener hears only on ACTION_UP, not on every step or on cancel.
            MotionEvent.ACTION_UP -> data.getOrNull(index)?.let { listener?.onSelect(this, it) }
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val h = itemHeight()
        paint.textSize = h * 0.5f
        for (o in -2..2) {
            val s = data.getOrNull(index + o) ?: continue
            paint.color = if (o == 0) Color.BLACK else Color.GRAY
            // Row o is centered at h*(2.5+o), and the baseline moves down a third of the text size
            // so the glyphs sit roughly in the middle. With a height of 500, the middle baseline
            // is near 267.
            canvas.drawText(if (o == 0) s + unit else s, width / 2f, h * (2.5f + o) + paint.textSize / 3, paint)
        }
    }
}
