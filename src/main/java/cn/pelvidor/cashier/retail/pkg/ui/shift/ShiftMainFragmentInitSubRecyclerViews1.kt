/*
 * DefaultDecoration setup that sets the divider width to getDimenDp(8).
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.lib.common.extension.getDimenDp

import com.drake.brv.DefaultDecoration

val initSubRecyclerViews1: DefaultDecoration.()->Unit = {
    setDivider(getDimenDp(8))
}
