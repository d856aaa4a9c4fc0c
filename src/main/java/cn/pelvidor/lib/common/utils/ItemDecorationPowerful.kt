/*
 * Item decoration with two modes. When spanCount is above 0 it sets grid offsets only: items
 * before pos get none, columns share the spacing diffDp so each gap between columns totals diffDp,
 * and every row after the first gets diffDp above it. Otherwise it leaves width pixels after every
 * item but the last, below it or to its right depending on orientation, and onDraw fills those
 * gaps with the color.
 */
package cn.pelvidor.lib.common.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：orientation/color/width 画线性分割线；spanCount>0 时为网格间距 diffDp（pos 之前的条目不加间距）
 */
class ItemDecorationPowerful(
    private val orientation: Int = RecyclerView.VERTICAL,
    color: Int = Color.TRANSPARENT,
    private val width: Int = 0,
    private val spanCount: Int = 0,
    private val pos: Int = 0,
    private val diffDp: Int = 0,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        if (spanCount > 0) {
            val index = position - pos
            if (index < 0) return
            val column = index % spanCount
            // For spanCount 3 and diffDp 30, left/right come out as 0/20, 10/10 and 20/0, so each
            // inner gap is 30 and the outer edges get none.
            outRect.left = column * diffDp / spanCount
            outRect.right = diffDp - (column + 1) * diffDp / spanCount
            if (index >= spanCount) outRect.top = diffDp
        } else if (position < state.itemCount - 1) {
            if (orientation == RecyclerView.VERTICAL) outRect.bottom = width else outRect.right = width
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Grid mode and a zero width draw nothing.
        if (spanCount > 0 || width <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The last item has no gap, so no line is drawn after it.
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            if (orientation == RecyclerView.VERTICAL) {
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + width).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), parent.paddingTop.toFloat(),
                    (child.right + width).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
