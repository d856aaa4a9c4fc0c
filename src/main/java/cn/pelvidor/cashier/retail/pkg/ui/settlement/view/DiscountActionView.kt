/*
 * A clickable frame that shows a text label and a check icon, with different label text when
 * checked and when unchecked. The two texts come from XML attributes at construction, and
 * updateState redraws the label, icon and accessibility text whenever isChecked changes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.pelvidor.cashier.retail.pkg.R

class DiscountActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Setting the same value returns early, so the selected state and updateState only run on a
     * real change.
     */
    var isChecked: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            super.setSelected(value)
            updateState()
        }

    private var normalText: CharSequence = ""
    private var checkedText: CharSequence = ""

    private val labelView: TextView
    private val checkedIconView: ImageView

    init {
        // attachToRoot is true, so the inflated children are added to this frame before
        // findViewById runs.
        LayoutInflater.from(context).inflate(R.layout.view_discount_action, this, true)
        labelView = findViewById<TextView>(R.id.tv_discount_action_label)!!
        checkedIconView = findViewById<ImageView>(R.id.iv_discount_action_checked)!!

        setBackgroundResource(R.drawable.retail_selector_discount_action_background)

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.DiscountActionView,
            0,
            0
        )
        // A missing attribute falls back to an empty label, not null.
        normalText = array.getText(R.styleable.DiscountActionView_discountActionText) ?: ""
        checkedText = array.getText(R.styleable.DiscountActionView_discountActionCheckedText) ?: ""
        array.recycle()

        // Runs once after both texts are read, so the first render matches the default unchecked
        // state.
        updateState()
    }

    /**
     * Changing the icon keeps its visibility tied to the current checked state, so it stays hidden
     * until the view is checked.
     */
    fun setCheckedIconResource(resourceId: Int) {
        checkedIconView.setImageResource(resourceId)
        checkedIconView.visibility = if (isChecked) VISIBLE else GONE
    }

    private fun updateState() {
        labelView.text = if (isChecked) checkedText else normalText
        labelView.isSelected = isChecked
        checkedIconView.visibility = if (isChecked) VISIBLE else GONE
        // Accessibility text follows whichever label is showing.
        contentDescription = labelView.text
    }
}
