/*
 * A header label that cycles through three sort states on each click: 0 for no sort, 1 for a
 * tinted down arrow, 2 for a tinted up arrow, then back to 0. setView repaints both arrows, stores
 * the state and passes it to onSortType. resetSort clears the state without any callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ViewTextSortBinding
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast

class TextSortView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    val binding = ViewTextSortBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Clicks only cycle the values 0, 1 and 2; any other value makes the click handler do nothing.
     */
    var sortType = 0

    var onSortType: ((Int) -> Unit)? = null

    init {
        // 加载XML属性
        val styledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.TextSortView, 0, 0)
        binding.tvName.text = styledAttributes.getString(R.styleable.TextSortView_android_text) ?: ""
        styledAttributes.recycle()

        // Each click moves to the next state. For example, from 1 it calls setView(2), which tints
        // the up arrow and invokes onSortType with 2.
        setOnClickListenerFilterFast {
            when (sortType) {
                0 -> setView(1)
                1 -> setView(2)
                2 -> setView(0)
            }
        }
    }

    fun setView(type: Int) {
        binding.ivDown.clearColorFilter()
        binding.ivUp.clearColorFilter()
        when (type) {
            1 -> binding.ivDown.setColorFilter(color(cn.pelvidor.lib.uikit.R.color.uikit_main))
            2 -> binding.ivUp.setColorFilter(color(cn.pelvidor.lib.uikit.R.color.uikit_main))
        }
        sortType = type
        onSortType?.invoke(type)
    }

    /**
     * Unlike setView, this does not invoke onSortType, so callers can clear other labels without
     * triggering the callback.
     */
    fun resetSort(){
        binding.ivUp.clearColorFilter()
        binding.ivDown.clearColorFilter()
        sortType = 0
    }
}
