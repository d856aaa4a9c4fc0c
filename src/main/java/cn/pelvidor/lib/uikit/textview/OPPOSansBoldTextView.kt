/*
 * A text view that sets a bold font loaded from the app's assets as its typeface, whichever
 * generated constructor builds it.
 */
package cn.pelvidor.lib.uikit.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class OPPOSansBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyCustomFont(context)
    }

    private fun applyCustomFont(context: Context) {
        // A missing asset makes createFromAsset throw, so construction fails.
        val customFont = Typeface.createFromAsset(context.assets, "fonts/OPPOSans-B-2-subfont.ttf")
        typeface = customFont
    }
}
