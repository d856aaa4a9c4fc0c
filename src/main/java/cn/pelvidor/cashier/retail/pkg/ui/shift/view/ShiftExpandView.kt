/*
 * A horizontal row for a shift summary screen that works in one of two modes, fixed at
 * construction by the is_header attribute: a section header (icon, title, help icon, right action
 * with arrow) or a group row (label, amount, origin amount, edit icon or modify-record text,
 * expand arrow). The init block reads the styled attributes, shows one set of child views and
 * hides the other. Afterwards setHeaderItem writes only header views and setGroupItem only group
 * views; neither checks isHeader. Clicks are forwarded through four nullable callbacks that
 * callers assign after construction and that are read at click time.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ViewShiftExpandBinding
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.appendUnit
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.showOrGone
import com.blankj.utilcode.util.ColorUtils

class ShiftExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewShiftExpandBinding

    /**
     * Assigned only in init, so the mode never changes after construction.
     */
    var isHeader: Boolean = false
        private set

    /**
     * Each assignment refreshes the ivExpand icon: true gives the down arrow, false the up arrow.
     * The initial true does not run this setter, which is why initGroupMode calls
     * updateExpandArrow itself.
     */
    var isExpanded: Boolean = true
        set(value) {
            field = value
            updateExpandArrow()
        }

    /**
     * Fired by the amount container while ivEdit is not GONE, and by the modify-record text.
     */
    var onEditClick: (() -> Unit)? = null

    var onGroupClick: (() -> Unit)? = null

    var onHeaderClick: (() -> Unit)? = null

    var onQuestionClick: (() -> Unit)? = null

    /**
     * Captured after the superclass constructor has applied XML padding, so setGroupItem can
     * restore it after edit mode shrinks the vertical padding to 4dp.
     */
    private val defaultPaddingTop = paddingTop

    private val defaultPaddingBottom = paddingBottom

    init {
        binding = ViewShiftExpandBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = HORIZONTAL

        // 解析自定义属性
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ShiftExpandView,
            0, 0
        )
        isHeader = typedArray.getBoolean(R.styleable.ShiftExpandView_is_header, false)
        val leftTitle = typedArray.getString(R.styleable.ShiftExpandView_left_title)
        val rightTitle = typedArray.getString(R.styleable.ShiftExpandView_right_title)
        val rightHalfTitle = typedArray.getString(R.styleable.ShiftExpandView_right_half_title)
        val rightActionTitle = typedArray.getString(R.styleable.ShiftExpandView_right_action_title)
        val rightEditIcon = typedArray.getDrawable(R.styleable.ShiftExpandView_right_edit_icon)
        val headerIcon = typedArray.getDrawable(R.styleable.ShiftExpandView_header_icon)
        val showHelpIcon = typedArray.getBoolean(R.styleable.ShiftExpandView_show_help_icon, false)
        // Exactly one path runs; views that neither path touches keep the visibility set in the
        // layout.
        if (isHeader) {
            initHeaderMode(binding, headerIcon, showHelpIcon)
        } else {
            initGroupMode(binding, leftTitle, rightTitle, rightHalfTitle, rightActionTitle, rightEditIcon)
        }
        // All attribute values are copied into locals before this point, because the TypedArray
        // cannot be read after recycle.
        typedArray.recycle()
    }

    private fun initGroupMode(
        binding: ViewShiftExpandBinding,
        leftTitle: String?,
        rightTitle: String?,
        rightHalfTitle: String?,
        rightActionTitle: String?,
        rightEditIcon: Drawable?
    ) {
        binding.tvLabel.show()
        binding.llAmountContainer.show()
        hideHeaderElements(binding)
        if (leftTitle != null) binding.tvLabel.text = leftTitle
        if (rightTitle != null) binding.tvAmount.text = rightTitle
        if (!rightHalfTitle.isNullOrEmpty()) {
            binding.tvOriginAmount.text = rightHalfTitle
            binding.tvOriginAmount.show()
        }
        if (!rightActionTitle.isNullOrEmpty()) {
            binding.tvModifyRecord.text = rightActionTitle
            binding.tvModifyRecord.show()
        }
        if (rightEditIcon != null) {
            binding.ivEdit.show()
            binding.ivEdit.setImageDrawable(rightEditIcon)
        }
        // Visibility is checked at click time, so a later setGroupItem that shows or hides ivEdit
        // switches this container between edit and group-toggle behaviour. INVISIBLE counts as not
        // GONE and leads to onEditClick.
        binding.llAmountContainer.setOnClickListener {
            if (binding.ivEdit.visibility == View.GONE) onGroupClick?.invoke() else onEditClick?.invoke()
        }
        binding.tvModifyRecord.alphaWhenPress()
        binding.tvModifyRecord.setOnClickListener {
            if (binding.tvModifyRecord.visibility == View.VISIBLE) onEditClick?.invoke()
        }
        binding.ivExpand.alphaWhenPress()
        binding.ivExpand.setOnClickListener { onGroupClick?.invoke() }
        // Applies the arrow for the default isExpanded value.
        updateExpandArrow()
    }

    private fun initHeaderMode(binding: ViewShiftExpandBinding, headerIcon: Drawable?, showHelpIcon: Boolean) {
        binding.tvLabel.gone()
        binding.llAmountContainer.gone()
        binding.ivExpand.gone()
        showHeaderElements(binding)
        if (headerIcon != null) binding.ivIcon.setImageDrawable(headerIcon)
        // ivHelp is left out of showHeaderElements, so only this attribute decides its visibility.
        binding.ivHelp.visibility = if (showHelpIcon) View.VISIBLE else View.GONE
        binding.ivHelp.alphaWhenPress()
        binding.ivHelp.setOnClickListener { onQuestionClick?.invoke() }
        binding.tvRightAction.alphaWhenPress()
        binding.tvRightAction.setOnClickListener { onHeaderClick?.invoke() }
        binding.ivActionArrow.alphaWhenPress()
        // The action text and its arrow share one handler, so both give the same tap result.
        binding.ivActionArrow.setOnClickListener { onHeaderClick?.invoke() }
    }

    /**
     * Example: showEditIcon true and showModifyRecord false shows ivEdit, hides tvModifyRecord,
     * shows the origin amount, sets 4dp row padding and 12dp container padding on a tinted
     * background, and gives tvAmount weight 1. If both flags are true, neither ivEdit nor
     * tvModifyRecord is shown.
     */
    fun setGroupItem(item: ShiftItem) {
        binding.tvLabel.text = item.label
        binding.tvAmount.text = item.value.appendUnit(item.valueUnit)
        binding.tvOriginAmount.showOrGone(item.showEditIcon)
        if (!item.originValue.isNullOrEmpty()) {
            binding.tvOriginAmount.text = "(原${item.valueUnit}${item.originValue.ignoreZero()})"
        }
        binding.ivEdit.visibility =
            if (item.showEditIcon && !item.showModifyRecord) View.VISIBLE else View.GONE
        binding.tvModifyRecord.visibility =
            if (!item.showEditIcon && item.showModifyRecord) View.VISIBLE else View.GONE
        // Inside this class LayoutParams means LinearLayout.LayoutParams; the cast throws
        // ClassCastException if tvAmount's parent supplies another type.
        val params = binding.tvAmount.layoutParams as LayoutParams
        if (item.showEditIcon) {
            setPadding(paddingLeft, 4.dimenDp, paddingRight, 4.dimenDp)
            val padding = 12.dimenDp
            binding.llAmountContainer.setPadding(0, padding, 0, padding)
            binding.llAmountContainer.setBackgroundColor(Color.parseColor("#CCF3F6FC"))
            params.weight = 1f
        } else {
            setPadding(paddingLeft, defaultPaddingTop, paddingRight, defaultPaddingBottom)
            binding.llAmountContainer.setPadding(0, 0, 0, 0)
            binding.llAmountContainer.setBackgroundColor(Color.TRANSPARENT)
            params.weight = 0f
        }
        // Reassigning the params is what makes the changed weight take effect on the next layout.
        binding.tvAmount.layoutParams = params
        binding.ivExpand.visibility = if (!item.showExpandArrow) View.GONE else View.VISIBLE
        // Goes through the property setter, so the expand arrow icon is updated too.
        isExpanded = item.isExpanded
    }

    fun setHeaderItem(item: ShiftItem) {
        binding.ivIcon.setImageResource(item.headerIcon)
        binding.tvSectionTitle.text = item.label
        binding.ivHelp.visibility = if (item.showHelpIcon) View.VISIBLE else View.GONE
        binding.tvRightAction.text = item.rightActionText ?: ""
        binding.tvRightAction.visibility = if (!item.rightActionText.isNullOrBlank()) View.VISIBLE else View.GONE
        // A colour value of 0 means none was given and falls back to the uikit default grey.
        binding.tvRightAction.setTextColor(
            if (item.rightActionTextColor != 0)
                ColorUtils.getColor(item.rightActionTextColor)
            else
                ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_666666)
        )
        // Shown and hidden together with the action text, using the same non-blank test.
        binding.ivActionArrow.visibility = if (!item.rightActionText.isNullOrBlank()) View.VISIBLE else View.GONE
        // showRightArrow takes priority; otherwise the arrow follows item.isExpanded, down when
        // expanded and up when collapsed. The isExpanded property of this view is not changed
        // here.
        binding.ivActionArrow.setImageResource(
            if (item.showRightArrow) cn.pelvidor.lib.uikit.R.drawable.uikit_right_arrow
            else if (item.isExpanded) cn.pelvidor.lib.uikit.R.drawable.uikit_icon_down_arrow
            else cn.pelvidor.lib.uikit.R.drawable.uikit_icon_up_arrow
        )
    }

    fun setLabel(text: String) {
        binding.tvLabel.text = text
    }

    fun setAmount(amount: String, unit: String = "¥") {
        binding.tvAmount.text = amount.appendUnit(unit)
    }

    /**
     * Only null hides the text. An empty string still shows "(原¥)" with the default unit, and
     * unlike setGroupItem no ignoreZero step is applied.
     */
    fun setOriginAmount(originAmount: String?, unit: String = "¥") {
        if (originAmount == null) {
            binding.tvOriginAmount.gone()
        } else {
            binding.tvOriginAmount.text = "(原${unit}${originAmount})"
            binding.tvOriginAmount.show()
        }
    }

    private fun updateExpandArrow() {
        binding.ivExpand.setImageResource(
            if (isExpanded) cn.pelvidor.lib.uikit.R.drawable.uikit_icon_down_arrow
            else cn.pelvidor.lib.uikit.R.drawable.uikit_icon_up_arrow
        )
    }

    private fun showHeaderElements(binding: ViewShiftExpandBinding) {
        binding.ivIcon.show()
        binding.tvSectionTitle.show()
        binding.tvRightAction.show()
        binding.ivActionArrow.show()
    }

    /**
     * Also hides ivHelp, which showHeaderElements does not show, so a group row never displays the
     * help icon.
     */
    private fun hideHeaderElements(binding: ViewShiftExpandBinding) {
        binding.ivIcon.gone()
        binding.tvSectionTitle.gone()
        binding.ivHelp.gone()
        binding.tvRightAction.gone()
        binding.ivActionArrow.gone()
    }
}
