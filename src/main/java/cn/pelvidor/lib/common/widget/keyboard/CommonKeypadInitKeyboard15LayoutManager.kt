/*
 * Grid layout manager whose column count is passed in, with vertical scrolling always turned off
 * so the key grid stays fixed.
 */
package cn.pelvidor.lib.common.widget.keyboard

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CommonKeypadInitKeyboard15LayoutManager(spanCount: Int, context: Context) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
