/*
 * A text view that replaces its typeface with a font from the app's assets when it is constructed.
 */
package cn.pelvidor.lib.uikit.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyCustomFont(context)
    }

    private fun applyCustomFont(context: Context) {
        // Each view loads the file itself; a missing asset makes construction throw.
        val customFont = Typeface.createFromAsset(context.assets, "fonts/MTC-7-Segment.ttf")
        typeface = customFont
    }
}
