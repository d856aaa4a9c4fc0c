/*
 * Same decoration setup as initSubRecyclerViews1: divider of getDimenDp(8).
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.lib.common.extension.getDimenDp

import com.drake.brv.DefaultDecoration

val initSubRecyclerViews2: DefaultDecoration.()->Unit = {
    setDivider(getDimenDp(8))
}
