/*
 * Shows or hides the soft keyboard through the utilcode KeyboardUtils, and lets an EditText take
 * focus without opening the system keyboard.
 */
package cn.pelvidor.lib.common.utils

import android.view.View
import android.widget.EditText

/**
 * 软键盘工具
 */
object KeyboardUtils {
    fun showSoftInput(view: View) = com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view)

    fun hideSoftInput(view: View) = com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view)

    /** 获取焦点时不弹出系统软键盘（使用自带数字键盘） */
    fun disableShowInput(editText: EditText) {
        editText.showSoftInputOnFocus = false
    }
}
