/*
 * Forwards printing to the companion goPrintDoPrint, which takes the three flags first, then this
 * fragment, then the bean.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean

suspend fun ShiftMainFragment.goPrintWithBean(printBean:ShiftPrintBean,isPreviewShift:Boolean, isReprint:Boolean, isLogout:Boolean) {
    ShiftMainFragment.goPrintDoPrint(isPreviewShift, isReprint, isLogout, this, printBean)
}
