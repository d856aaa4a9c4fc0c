/*
 * A plain white view whose height is set to the system status bar height once its posted action
 * runs, reusing existing layout params or creating full-width ones.
 */
package cn.pelvidor.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import cn.pelvidor.lib.uikit.R

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils

class StatusBarHeightView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attributeSet, defStyleAttr) {

    init {
        setBackgroundColor(ColorUtils.getColor(R.color.uikit_ffffff))
        // Posting delays the resize until the view is attached, when a parent has usually supplied
        // layout params.
        post {
            val statusHeight = BarUtils.getStatusBarHeight()
            val lp = if (layoutParams == null) {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight)
            } else {
                layoutParams.height = statusHeight
                layoutParams
            }
            layoutParams = lp
        }
    }
}
