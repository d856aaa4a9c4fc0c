/*
 * Shows a centered image and title for empty content, with its layout inflated into the view
 * itself. In init, the initial text, color and image come from XML attributes, with fallbacks when
 * they are missing. Chainable setters can then override each part at runtime.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutEmptyViewBinding
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

class EmptyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet ?= null
)  : LinearLayout(context, attributeSet) {
    /**
     * Property initializers and init blocks run in declaration order, so the binding exists before
     * init uses it, and inflate attaches the layout to this view.
     */
    private val binding:LayoutEmptyViewBinding  = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this )
    private var titleText :String? = ""
    private var titleColor = Color.BLACK
    private var img:Int? = null

    fun setTextColor(titleColor: Int):EmptyView {
        this.titleColor = titleColor
        binding.title.setTextColor(titleColor)
        return this
    }
    fun setTextTitle(title: String) : EmptyView{
        this.titleText = title
        // A null or empty title falls back to the placeholder text meaning no records.
        binding.title.text = if (titleText.isNullOrEmpty()) "暂无记录" else titleText
        return this
    }

    fun setEmptyImage(@DrawableRes img: Int?): EmptyView {
        this.img = img
        // Null selects the default empty-search drawable.
        binding.iv.setImageResource(img?: R.drawable.uikit_icon_empty_search2)
        return this
    }
    /**
     * Only the title's bottom padding changes; this returns Unit, so it cannot be chained like the
     * other setters.
     */
    fun setPadding(pad: Int) {
        binding.title.setPadding(0,0,0, getDimenDp(pad))
    }
    fun setEmptyBackground(bg: Int): EmptyView {
        setBackgroundResource(bg)
        return this
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(ColorUtils.getColor(R.color.uikit_ffffff))

        val typeArray = context.obtainStyledAttributes(attributeSet,
            cn.pelvidor.cashier.retail.pkg.R.styleable.empty_view, 0,0)
        titleText = typeArray.getString(cn.pelvidor.cashier.retail.pkg.R.styleable.empty_view_empty_title)
        titleColor = typeArray.getColor(cn.pelvidor.cashier.retail.pkg.R.styleable.empty_view_empty_color, ColorUtils.getColor(R.color.uikit_black_333333))
        // getResourceId returns the given default when the attribute is absent.
        img = typeArray.getResourceId(cn.pelvidor.cashier.retail.pkg.R.styleable.empty_view_empty_src, R.drawable.uikit_icon_empty_search2)

        // The empty listener makes the view clickable, so taps on it are consumed instead of
        // reaching views beneath.
        setOnClickListener {  }
        // Recycled after all reads; the typed array must not be read afterwards.
        typeArray.recycle()

        binding.title.text = if (titleText.isNullOrEmpty()) "暂无记录" else titleText

        binding.title.setTextColor(titleColor)

        binding.iv.setImageResource(img ?: R.drawable.uikit_icon_empty_search2)
    }
}
