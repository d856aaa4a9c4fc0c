/*
 * Sets the list dividers to grid orientation with a spacing of 8.dimenDp, so the gap is applied
 * between rows and between columns.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.lib.common.extension.dimenDp
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object MemberRechargeDividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.orientation = DividerOrientation.GRID
        divider.setDivider(8.dimenDp)
    }
}
