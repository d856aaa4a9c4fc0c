/*
 * Holds the display data for one row of a shift summary list, either an expandable group row or a
 * sub-row with payment fields; the companion factories fill only their own fields and leave the
 * rest at defaults.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ShiftItem(
    val label: String = "",
    val value: String = "",
    val originValue: String? = null,
    val valueUnit: String? = "",
    @DrawableRes val headerIcon: Int = 0,
    val rightActionText: String? = null,
    val isHeavyValue: Boolean = false,
    @ColorRes val rightActionTextColor: Int = 0,
    val showRightArrow: Boolean = false,
    val showEditIcon: Boolean = false,
    val showModifyRecord: Boolean = false,
    val showExpandArrow: Boolean = true,
    val showHelpIcon: Boolean = false,
    val tagText: String? = null,
    @ColorRes val tagColor: Int = 0,
    val isExpanded: Boolean = false,
    // 子项专用
    val pmSign: String = "",
    val payName: String = "",
    val payCount: String = "",
    val payType: String = ""
) {
    companion object {
        /**
         * Builds a group row: the unit is fixed to ¥, the expand arrow is shown, and the caller
         * chooses whether it starts expanded.
         */
        fun group(label: String, amount: String, expanded: Boolean = false): ShiftItem = ShiftItem(
            label = label, value = amount, valueUnit = "¥",
            showExpandArrow = true, isExpanded = expanded
        )
        /**
         * Builds a sub-row; showExpandArrow keeps its default of true and payType stays empty,
         * because this factory does not set them.
         */
        fun sub(label: String, value: String, valueUnit: String = "¥", pmSign: String = "", payName: String = "", payCount: String = ""): ShiftItem = ShiftItem(
            label = label, value = value, valueUnit = valueUnit,
            pmSign = pmSign, payName = payName, payCount = payCount
        )
    }
}
