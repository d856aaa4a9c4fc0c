/*
 * A status-bar-aware title bar with a back icon, a centre title, right text and a right icon. Its
 * initial text and visibility come from XML attributes that are read once in init. Later changes
 * go through setters that touch the bound views directly. Click handlers are wired once in init
 * and read the listener fields at click time, so listeners can be set or replaced at any point
 * after construction.
 */
package cn.pelvidor.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.databinding.CommonToolBarBinding
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils

class CommonToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = CommonToolBarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Status bar height from BarUtils, applied as top padding in init so the bar's content sits
     * below the status bar.
     */
    val toolBarHeight = BarUtils.getStatusBarHeight()

    private var middleTitle: String? = null
    private var backHide = false

    /**
     * The "" default is overwritten in init by getString, which yields null when the attribute is
     * absent.
     */
    private var rightTitle: String? = ""
    private var rightsIvHide = false

    /**
     * These stay null until a setter is called, and a click with no listener set does nothing.
     */
    private var leftEventListener: (() -> Unit)? = null
    private var rightEventListener: (() -> Unit)? = null
    private var rightIvEventListener: (() -> Unit)? = null

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.common_toolbar, 0, 0)
        middleTitle = typeArray.getString(R.styleable.common_toolbar_middle_title)
        backHide = typeArray.getBoolean(R.styleable.common_toolbar_left_hide, false)
        rightTitle = typeArray.getString(R.styleable.common_toolbar_right_title)
        rightsIvHide = typeArray.getBoolean(R.styleable.common_toolbar_right_iv_hide, false)
        typeArray.recycle()
        // This runs after the super constructor has applied the XML attributes, so any
        // android:background given in the layout is replaced by this colour resource.
        this.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_ffffff))
        if (backHide) {
            binding.ivBack.gone()
        } else {
            binding.ivBack.show()
        }

        binding.tvMiddleTitle.text = middleTitle ?: ""

        // The right text is shown only for a non-null, non-empty attribute; both null and "" hide
        // it.
        binding.tvRight.visibility = if (!rightTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvRight.text = rightTitle ?: ""
        // The filter icon is only shown when right_iv_hide is set
        binding.ivFilter.visibility = if (rightsIvHide) View.VISIBLE else View.GONE
        // The lambda reads leftEventListener on each click, so a listener set later through
        // setOnLeftClickListener still takes effect.
        binding.ivBack.setOnClickListenerFilterFast {
            leftEventListener?.invoke()
        }

        binding.tvRight.setOnClickListenerFilterFast {
            rightEventListener?.invoke()
        }

        binding.ivFilter.setOnClickListenerFilterFast {
            rightIvEventListener?.invoke()
        }

        // This also zeroes the left, right and bottom padding, replacing any padding set in XML.
        this.setPadding(0, toolBarHeight, 0, 0)
    }

    fun setMiddleTitle(title: String) {
        binding.tvMiddleTitle.text = title
    }

    /**
     * This changes only the text, so if init hid the view because the attribute was empty, call
     * showRightText to make it appear.
     */
    fun setRightTitle(title: String) {
        binding.tvRight.text = title
    }

    fun hideRightText() {
        binding.tvRight.gone()
    }

    fun showRightText() {
        binding.tvRight.show()
    }

    fun setLeftIcon(@DrawableRes resId: Int) {
        binding.ivBack.setImageResource(resId)
    }

    fun setRightIcon(@DrawableRes resId: Int) {
        binding.ivFilter.setImageResource(resId)
    }

    /**
     * The colour is applied as a filter on ivFilter only; the back icon is untouched.
     */
    fun setRightIconColor(@ColorInt color: Int) {
        binding.ivFilter.setColorFilter(color)
    }

    fun setOnLeftClickListener(listener: (() -> Unit)) {
        this.leftEventListener = listener
    }

    fun setOnRightClickListener(listener: (() -> Unit)) {
        rightEventListener = listener
    }

    fun setOnRightIvEventListener(listener: () -> Unit) {
        rightIvEventListener = listener
    }
}
