/*
 * Three-column grid layout manager used by the borderless 12-key keypad, with vertical scrolling
 * turned off.
 */
package cn.pelvidor.lib.common.widget.keyboard

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CommonKeypadInitKeyboard12NoBorderLayoutManager(context: Context) : GridLayoutManager(context, 3) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
