/*
 * Builds a () -> Unit callback that calls finishActivity on the given pay-success dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.PaySuccessDialog
import cn.pelvidor.lib.common.extension.finishActivity

internal fun payTipsFinishAction(payTipsDialog: PaySuccessDialog) = {
    payTipsDialog.finishActivity()
    Unit
}
