/*
 * Changes the given decoration in place, switching it to grid orientation with a divider of
 * 8.dimenDp.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.lib.common.extension.dimenDp

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal fun gridDividerDecoration(divider: DefaultDecoration) {
    with(divider) {
        orientation = DividerOrientation.GRID
        setDivider(8.dimenDp)
    }
}
