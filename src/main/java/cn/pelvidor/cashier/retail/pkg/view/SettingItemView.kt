/*
 * Builds a settings row whose title, icon, trailing arrow, secondary text and optional button come
 * from XML attributes read once in init. A non-empty button title shows the button in place of the
 * secondary text; otherwise the secondary text is shown. The button forwards clicks to the
 * callback given to setEvent. setSccondTitle replaces the secondary text afterwards.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutSettingItemViewBinding
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show

class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var mTitle: String? = null
    private var mIcon: Drawable? = null
    private var mSecondTitle: String? = ""
    /**
     * setting_more defaults to true, so the arrow shows unless the XML turns it off.
     */
    private var mMore: Boolean = true
    private var mBtnTitle: String? = ""
    private val binding: LayoutSettingItemViewBinding =
        LayoutSettingItemViewBinding.inflate(LayoutInflater.from(context), this)
    private var event: (() -> Unit)? = null

    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
        // The default style attribute and resource are both 0, so only values from the XML tag or
        // its style apply.
        val attributes: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SettingItemView,
            0,
            0
        )

        mTitle = attributes.getString(R.styleable.SettingItemView_setting_title)
        mMore = attributes.getBoolean(R.styleable.SettingItemView_setting_more, true)
        mIcon = attributes.getDrawable(R.styleable.SettingItemView_setting_icon)
        mSecondTitle = attributes.getString(R.styleable.SettingItemView_setting_second_title)
        mBtnTitle = attributes.getString(R.styleable.SettingItemView_setting_btn_title)
        // The TypedArray must be recycled after reading, and nothing uses it afterwards.
        attributes.recycle()

        binding.tvTitle.text = mTitle
        if (mMore) binding.ivMore.show() else binding.ivMore.gone()
        binding.tvSecondTitle.text = mSecondTitle
        binding.btnEvent.text = mBtnTitle
        // Both null and "" count as having no button.
        if (mBtnTitle.isNullOrEmpty()) {
            binding.btnEvent.gone()
            binding.tvSecondTitle.show()
        } else {
            binding.tvSecondTitle.gone()
            binding.btnEvent.show()
        }
        // Without the attribute, the icon keeps whatever the layout file sets.
        mIcon?.let {
            binding.ivSrc.setImageDrawable(it)

        }

        // Clicks before setEvent is called do nothing.
        binding.btnEvent.setOnClickListenerFilterFast {
            event?.invoke()
        }
    }

    /**
     * Only the text changes; if the button is shown, this text stays hidden.
     */
    fun setSccondTitle(title: String) {
        binding.tvSecondTitle.text = title
    }

    fun setEvent(event: () -> Unit) {
        this.event = event
    }
}
