/*
 * A settings row that reads its title, optional tag, second title, icon, button text, description
 * and scan text from XML attributes once in init and writes them into the inflated binding. An
 * integer type then picks which extra control is shown. Callbacks are kept in nullable fields that
 * the listeners registered in init read only when they fire, so the setters work whenever they are
 * called after construction. The later setters change text, colour, clickability and visibility of
 * the views set up here, but never the type.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutSettingOperateViewBinding
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.showOrGone

/**
 * With no attrs, every string attribute read below is null, the icon is null and type falls back
 * to 0.
 */
class SettingOperateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = LayoutSettingOperateViewBinding.inflate(LayoutInflater.from(context), this)
    private var mTitle: String? = null
    private var mSecondTitle: String? = ""
    private var mBtnTitle: String? = ""
    private var descTitle: String? = ""
    private var scanDesc: String? = ""
    private var mIcon: Drawable? = null
    private var mNewTag: String? = null
    /**
     * Chooses the variant in the when below: 0 second title and icon, 1 switch, 2 button, 3 voice
     * seek bar, 4 scan area; any other value shows none of these.
     */
    private var type = 0
    private var event: (() -> Unit)? = null
    private var onClickListener: (() -> Unit)? = null
    private var switchEvent: ((Boolean) -> Unit)? = null
    private var voiceProgressChangeEvent: ((Int) -> Unit)? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(0, 20.getDimenDp(), 0, 20.getDimenDp())
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SettingOperateView, 0, 0)
        mTitle = typedArray.getString(R.styleable.SettingOperateView_opearte_title)
        mNewTag = typedArray.getString(R.styleable.SettingOperateView_opearte_title_tag)
        type = typedArray.getInt(R.styleable.SettingOperateView_opearte_type, 0)
        mIcon = typedArray.getDrawable(R.styleable.SettingOperateView_opearte_icon)
        mSecondTitle = typedArray.getString(R.styleable.SettingOperateView_opearte_second_title)
        mBtnTitle = typedArray.getString(R.styleable.SettingOperateView_opearte_btn_title)
        descTitle = typedArray.getString(R.styleable.SettingOperateView_opearte_desc_title)
        scanDesc = typedArray.getString(R.styleable.SettingOperateView_opearte_scan_desc)
        // The typed array is released here, so every attribute must be read above this line.
        typedArray.recycle()

        binding.tvTitle.text = mTitle
        binding.tvTitleTag.text = mNewTag
        // The tag view is visible only for a non-empty string.
        binding.tvTitleTag.isVisible = mNewTag.isNullOrEmpty().not()
        binding.tvSecondTitle.text = mSecondTitle
        mIcon?.also {
            binding.ivMore.setImageDrawable(it)
        }
        binding.btnEvent.text = mBtnTitle
        binding.tvDesc.text = descTitle

        // Second title and description are hidden when their text is null or empty.
        if (mSecondTitle.isNullOrEmpty()) {
            binding.tvSecondTitle.gone()
        } else {
            binding.tvSecondTitle.show()
        }

        if (descTitle.isNullOrEmpty()) {
            binding.tvDesc.gone()
        } else {
            binding.tvDesc.show()
        }

        binding.tvScanDesc.text = scanDesc

        // Runs after the empty checks above, so for type 0 the second title is shown even when it
        // has no text.
        when (type) {
            0 -> {
                binding.tvSecondTitle.show()
                binding.ivMore.show()
            }
            1 -> {

                binding.switchButton.show()
                // The switch listener is registered only for type 1, so setSwitchEvent has no
                // effect for any other type.
                binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                    switchEvent?.invoke(isChecked)
                }
            }
            2 -> {
                binding.btnEvent.show()
            }
            3 -> {
                val ll_left = binding.llLeft
                // For type 3 the widths change: the left column wraps its content and the right
                // column (width 0, weight 1) takes the rest of the row. The cast needs llLeft and
                // llRight to sit in a LinearLayout.
                var left = ll_left.layoutParams as LayoutParams
                left.width = ViewGroup.LayoutParams.WRAP_CONTENT
                left.weight = 0.0f
                ll_left.layoutParams = left

                val ll_right = binding.llRight
                var right = ll_right.layoutParams as LayoutParams
                right.width = 0
                right.weight = 1.0f
                ll_right.layoutParams = right

                binding.llVoice.show()

                binding.ssbVoice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Every change is forwarded, whether or not it came from the user, so
                        // setVoiceProgress also reaches this callback when the value changes.
                        voiceProgressChangeEvent?.invoke(progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }
                })
            }
            4 -> {
                binding.llScan.show()
            }
        }

        // event is read at click time, so a setEventListener call made after construction still
        // takes effect.
        binding.btnEvent.setOnClickListenerFilterFast {
            event?.invoke()
        }

        // A click on the binding root goes to onClickListener, which is also read only when the
        // click happens.
        binding.root.setOnClickListenerFilterFast {
            onClickListener?.invoke()
        }
    }

    fun setSccondTitle(title: String?) {
        binding.tvSecondTitle.text = title
    }

    fun setSecondTitleColor(color: Int) {
        binding.tvSecondTitle.setTextColor(color)
    }


    fun setEventListener(event: () -> Unit) {
        this.event = event
    }

    fun setClickListener(onClickListener: () -> Unit) {
        this.onClickListener = onClickListener
    }

    fun getSecondView(): AppCompatTextView {
        return binding.tvSecondTitle
    }

    fun setSwitchEvent(switch: (Boolean) -> Unit) {
        this.switchEvent = switch
    }

    fun getRightView(): View {
        return binding.llRight
    }

    fun setSwitch(check: Boolean) {
        binding.switchButton.setCheckedImmediatelyNoEvent(check)
    }

    fun setVoiceProgress(progress: Int) {
        binding.ssbVoice.progress = progress
    }

    fun setVoiceProgressChangeEvent(change: ((Int) -> Unit)) {
        voiceProgressChangeEvent = change
    }

    fun setDescTitle(descTitle: String) {
        binding.tvDesc.text = descTitle
    }

    fun setScanDesc(scanDesc: String) {
        binding.tvScanDesc.text = scanDesc
    }

    /**
     * The second title and the icon are shown or hidden together.
     */
    fun showOrGoneSecondTitle(isShow: Boolean) {
        binding.tvSecondTitle.showOrGone(isShow)
        binding.ivMore.showOrGone(isShow)
    }

    fun showOrGoneSwitch(isShow: Boolean) {
        binding.switchButton.showOrGone(isShow)
    }

    fun isClickableSwitch(isClickable: Boolean) {
        binding.switchButton.isClickable = isClickable
    }

    /**
     * Uses the same rule as init: a null or empty tag hides the tag view.
     */
    fun setTitleTag(titleTag: String?) {
        binding.tvTitleTag.text = titleTag
        binding.tvTitleTag.isVisible = titleTag.isNullOrEmpty().not()
    }

}
