/*
 * Merges optional member trade totals into a shift print bean. It then hands the bean to
 * ShiftMainFragment.goPrintDoPrint along with the preview, reprint and logout flags, and with no
 * data the original bean is printed unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftMemberTradeBalanceData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean

internal class GoPrintDataHandler(
    private val fragment: ShiftMainFragment,
    private val printBean: ShiftPrintBean,
    private val isPreviewShift: Boolean,
    private val isReprint: Boolean,
    private val isLogout: Boolean
) : suspend (ShiftMemberTradeBalanceData?) -> Unit {
    override suspend fun invoke(data: ShiftMemberTradeBalanceData?) {
        if (data != null) {
            // copy keeps every other field, and each null member value becomes the string "0"; for
            // example, rechargeAmt null and payNum "3" give memberRechargeAmt "0" and
            // memberPayCount "3".
            val newPrintBean = printBean.copy(
                memberRechargeAmt = data.rechargeAmt ?: "0",
                memberRechargeCount = data.rechargeNum ?: "0",
                memberBlAmt = data.supplementalAmt ?: "0",
                memberBlCount = data.supplementalNum ?: "0",
                memberPayCount = data.payNum ?: "0",
                memberPayAmt = data.payAmt ?: "0"
            )
            ShiftMainFragment.goPrintDoPrint(isPreviewShift, isReprint, isLogout, fragment, newPrintBean)
        } else {
            // Member fields keep whatever values printBean already holds.
            ShiftMainFragment.goPrintDoPrint(isPreviewShift, isReprint, isLogout, fragment, printBean)
        }
    }
}
