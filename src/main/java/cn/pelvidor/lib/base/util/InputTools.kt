/*
 * Asks the input method manager to show the soft keyboard for a view; SHOW_IMPLICIT marks the
 * request as not explicitly made by the user.
 */
package cn.pelvidor.lib.base.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具
 */
object InputTools {
    fun ShowKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
