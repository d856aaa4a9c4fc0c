/*
 * Binds one summary line of a shift report, made of a label and a value with its unit, styled by
 * the item's flags. Rows flagged isHeavyValue get a custom font, larger text and a white
 * background. Other rows get the default font, smaller text and a tinted background. Taps on the
 * row and on the help icon go to two separate callbacks set by the owner.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.graphics.toColorInt
import cn.pelvidor.cashier.retail.pkg.databinding.ItemShiftSubItemBinding
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.appendUnit
import cn.pelvidor.lib.common.extension.sp

class SubItemAdapter : BaseBindingQuickAdapter<ShiftItem, ItemShiftSubItemBinding>() {

    var onItemClick: ((ShiftItem) -> Unit)? = null
    var onQuestionClick: ((ShiftItem) -> Unit)? = null
    /**
     * Loaded from assets on first use, then reused for every heavy row.
     */
    private val customFont: Typeface by lazy {
        Typeface.createFromAsset(context.assets, "fonts/OPPOSans-H-2-subfont.ttf")
    }

    override fun convert(
        itemBinding: ItemShiftSubItemBinding,
        item: ShiftItem,
        position: Int,
        payloads: List<Any>?
    ) {
        itemBinding.apply {
            tvLabel.text = item.label
            tvAmount.text = item.value.appendUnit(item.valueUnit)
            // Setting null goes back to the default typeface, so a recycled heavy row does not
            // keep the custom font.
            tvAmount.typeface = if (item.isHeavyValue) customFont else null
            tvAmount.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (item.isHeavyValue) tvAmount.sp(16) else tvAmount.sp(14)
            )
            llRoot.setBackgroundColor(if (item.isHeavyValue) Color.WHITE else "#CCF3F6FC".toColorInt())
            ivHelp.visibility = if (item.showHelpIcon) VISIBLE else GONE
            // The badge is shown whenever tagText is non-null, so an empty string still shows an
            // empty badge.
            tagBadge.visibility = if (item.tagText != null) VISIBLE else GONE
            tagBadge.text = item.tagText
            ivArrow.visibility = if (item.showRightArrow) VISIBLE else GONE
            ivHelp.alphaWhenPress()
            ivHelp.setOnClickListener { onQuestionClick?.invoke(item) }
            llRoot.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
