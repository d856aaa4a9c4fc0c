/*
 * Text field that takes keypad entries through KeyBoardEvent and applies them to its text, but
 * only while it has focus or focus is set to true. Confirm and clear-all codes are handled
 * specially. Other entries are either dispatched as a key press or inserted as text over the
 * current selection.
 */
package cn.pelvidor.lib.common.widget.keyboard

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 接收自定义键盘事件的输入框
 */
open class KeyBoardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(
    context,
    attrs
), KeyBoardEvent {
    
    //是否视为已聚焦到edittext上，为true时即使没有获取焦点也可输入
    @JvmField var focus = false
    fun setFocus(value: Boolean) { focus = value }

    /**
     * Ignored unless focused or focus is set. KEYCODE_CONFIRM fires the confirm listener and
     * KEYCODE_CLEAN_ALL clears all text.
     */
    override fun sendEvent(itemEnity: KeyItemEntity) {
        if (hasFocus() || focus) {
            if (itemEnity.code == KeyCodeUtils.KEYCODE_CONFIRM) {
                comfirmEventListener?.invoke()
            } else if (itemEnity.code == KeyCodeUtils.KEYCODE_CLEAN_ALL) {
                this.text?.clear()
            } else {
                if (itemEnity.useCode) { //是否使用keycode
                    // A down event followed by an up event acts as one full key press, so the
                    // field's own key handling applies the code.
                    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, itemEnity.code))
                    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, itemEnity.code))
                } else {
                    val itemEntity = itemEnity.key
                    val selectionStartIndex = selectionStart
                    val selectionEndIndex = selectionEnd
                    // Ordering the two ends handles a selection made backwards, e.g. start 5 and
                    // end 2 replaces 2 to 5; with no selection the key is inserted at the cursor.
                    text?.replace(
                        if (selectionStartIndex < selectionEndIndex) selectionStartIndex else selectionEndIndex,
                        if (selectionStartIndex < selectionEndIndex) selectionEndIndex else selectionStartIndex,
                        itemEntity
                    )
                }
            }
        }
    }

    @JvmField var comfirmEventListener: (() -> Unit)? = null
    fun setComfirmEventListener(listener: () -> Unit) { comfirmEventListener = listener }

    fun selectTextAll() {
        // Posted so the selection change runs after work already queued on the view.
        post { selectAll() }
    }

    fun setEndSelection() {
        post {
            setSelection(this.text.toString().length)
        }
    }

    //焦点变化回调
    var onFocusChange: ((Boolean) -> Unit)? = null

    fun applyOppOFont() {
        typeface = Typeface.createFromAsset(context.assets, "fonts/OPPOSans-H-2-subfont.ttf")
    }

}
