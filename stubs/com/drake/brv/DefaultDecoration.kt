// Stand-in for BRV (com.drake.brv), which no registry serves: spaces list/grid items and paints the gaps in one color.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL
    var startVisible = false
    var endVisible = false
    private var size = 1
    private val paint = Paint().apply { color = Color.TRANSPARENT }

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    fun setColor(color: Int) {
        paint.color = color
    }
    fun setColorRes(id: Int) = setColor(context.getColor(id))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val p = parent.getChildAdapterPosition(view)
        if (p < 0) return
        val lm = parent.layoutManager
        val span = (lm as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (lm as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val hLines = orientation != DividerOrientation.VERTICAL
        val vLines = orientation != DividerOrientation.HORIZONTAL
        val line = p / span
        val cross = p % span
        var before = 0
        var after = 0
        var crossStart = 0
        var crossEnd = 0
        if (if (vertical) hLines else vLines) {
            if (line > 0 || startVisible) before = size
            if (line == (state.itemCount - 1) / span && endVisible) after = size
        }
        if ((if (vertical) vLines else hLines) && span > 1) {
            crossStart = cross * size / span
            crossEnd = size - (cross + 1) * size / span
        }
        if (vertical) outRect.set(crossStart, before, crossEnd, after) else outRect.set(before, crossStart, after, crossEnd)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(paint.color) == 0) return
        val r = Rect()
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(v, r)
            val l = r.left.toFloat(); val t = r.top.toFloat(); val rt = r.right.toFloat(); val b = r.bottom.toFloat()
            c.drawRect(l, t, rt, v.top.toFloat(), paint)
            c.drawRect(l, v.bottom.toFloat(), rt, b, paint)
            c.drawRect(l, v.top.toFloat(), v.left.toFloat(), v.bottom.toFloat(), paint)
            c.drawRect(v.right.toFloat(), v.top.toFloat(), rt, v.bottom.toFloat(), paint)
        }
    }
}
