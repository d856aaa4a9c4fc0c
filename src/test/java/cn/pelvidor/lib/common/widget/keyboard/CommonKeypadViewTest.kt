/*
 * Drives the keypad with Robolectric by clicking its key views in the RecyclerView, and checks the
 * text that lands in bound KeyBoardEditText fields. JUnit builds a fresh instance for each test,
 * so each test gets its own activity holding one edit above a 403x403 keypad. The init block lays
 * these out and idles the looper before binding, so the key view holders already exist when press
 * looks them up by adapter position.
 */
package cn.pelvidor.lib.common.widget.keyboard

import android.os.Looper
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.lib.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonKeypadViewTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val edit = KeyBoardEditText(activity)
    private val keypad = CommonKeypadView(activity)

    init {
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(edit, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            // The fixed size gives the RecyclerView room to lay out its key views, because
            // findViewHolderForAdapterPosition returns null for a position that is not laid out.
            addView(keypad, LayoutParams(403, 403))
        })
        shadowOf(Looper.getMainLooper()).idle()
        keypad.bindInputView(edit)
    }

    private fun press(vararg labels: String) = labels.forEach { label ->
        val rv = keypad.findViewById<RecyclerView>(R.id.rv_key)!!
        // Positions come from KeyCodeUtils.key15Items(), so this assumes the adapter shows that
        // list in that order; an unknown label gives -1, and the !! below then throws.
        val position = KeyCodeUtils.key15Items().indexOfFirst { it.key == label }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keysTypeIntoTheFocusedEditText() {
        edit.requestFocus()
        var confirmed = 0
        edit.comfirmEventListener = { confirmed++ }
        press("1", "2", "00", ".", "5")
        assertEquals("1200.5", edit.text.toString())
        press("\u232B")
        assertEquals("1200.", edit.text.toString())
        keypad.findViewById<android.view.View>(R.id.btn_confirm)!!.performClick()
        assertEquals(1, confirmed)
        press("清空")
        assertEquals("", edit.text.toString())
    }

    @Test
    fun routesKeysOnlyToFocusedInputs() {
        val other = KeyBoardEditText(activity).apply { focus = true }
        val unfocused = KeyBoardEditText(activity)
        keypad.bindInputViews(unfocused, other)
        keypad.addInputViewEvent(other)
        press("7")
        assertEquals("", edit.text.toString())
        assertEquals("", unfocused.text.toString())
        assertEquals("7", other.text.toString())
        // A text key replaces the selection, whichever way it was made; code -1 keys by code are dropped.
        other.setText("12345")
        // Selection 4..1 covers 234, so the 00 key replaces it: 1 + 00 + 5 gives 1005.
        other.setSelection(4, 1)
        press("00")
        keypad.sendBordEvents(KeyItemEntity(-1, "9", true))
        assertEquals("1005", other.text.toString())
    }
}
