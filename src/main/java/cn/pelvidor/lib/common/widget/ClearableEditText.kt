/*
 * An edit field that removes every space as it is typed, shows a clear icon at its right end only
 * while it is focused and non-empty, and empties itself when that icon is tapped. The constructor
 * loads the icon, applies an optional length cap and installs a text watcher. After that, the
 * watcher, the focus override and the touch override all work on the same icon drawable and the
 * same optional clear callback.
 */
package cn.pelvidor.lib.common.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenPx2sp

class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var clearDrawable: Drawable? = null
    private var clearCallback: (() -> Unit)? = null

    init {
        if (attrs != null) {
            val styleableIds = R.styleable.ClearableEditText
            val array = context.obtainStyledAttributes(attrs, styleableIds, 0, 0)
            // The xMaxLines value becomes a cap on the number of characters through a length
            // filter; 0 or a missing attribute leaves the filters as they are.
            val maxLines = array.getInt(R.styleable.ClearableEditText_xMaxLines, 0)
            if (maxLines > 0){
                filters = arrayOf(InputFilter.LengthFilter(maxLines))
            }
            array.recycle()
        }

        clearDrawable = ContextCompat.getDrawable(context, cn.pelvidor.lib.uikit.R.drawable.uikit_icon_clean)
        // setCompoundDrawables draws the icon with its own bounds, so they must be set here or the
        // icon would have empty bounds.
        clearDrawable?.setBounds(0, 0, getDimenDp(16), getDimenDp(16))

        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains(" ")) {
                    val list: List<String> = s.toString().split(" ")
                    var t = ""
                    for (item in list) {
                        t += item
                    }
                    // setText runs this watcher again, and that second pass finds no space and
                    // stops. For example, typing a space at index 1 of "ab" gives "a b" with start
                    // 1; the text becomes "ab" and the cursor goes back to 1.
                    setText(t)
                    setSelection(start)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Checked only while focused, so text set in code on an unfocused field keeps the
                // icon hidden.
                if (isFocused) {
                    setClearIconVisible(s != null && s.isNotEmpty())
                }
            }
        })
        // Only Enter key events are consumed; an IME action with no key event returns false and
        // gets default handling.
        setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        setClearIconVisible(false)
        compoundDrawablePadding = getDimenPx2sp(14).toInt()
        // Replaces any padding from XML; the right padding also sets where the touch strip in
        // onTouchEvent begins.
        setPadding(0,0,getDimenPx2sp(10).toInt(),0)
    }

    private fun setClearIconVisible(visible: Boolean) {
        setCompoundDrawables(null, null, if (visible) clearDrawable else null, null)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused){
            if (text == null || text?.isEmpty() == true){
                setClearIconVisible(false)
            } else {
                setClearIconVisible(true)
            }
        } else{
            setClearIconVisible(false)
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    fun setOnClearListener(clearCallback: () -> Unit) {
        this.clearCallback = clearCallback
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // While the clear icon is shown, an up event in a strip as wide as the icon, just
            // inside the right padding, clears the text and is consumed.
            if (compoundDrawables[2] != null && event.x > width - paddingRight - (clearDrawable?.intrinsicWidth ?: 0)) {
                // The callback runs before the text is cleared, so it still sees the old text.
                clearCallback?.invoke()
                text?.clear()
                return true
            }
        }

        return super.onTouchEvent(event)
    }

}
