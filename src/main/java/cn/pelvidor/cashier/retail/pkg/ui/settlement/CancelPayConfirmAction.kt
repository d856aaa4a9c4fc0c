/*
 * Handles confirming the cancel-payment dialog: logs, runs the supplied cancel callback, then
 * dismisses the dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.dialog.NoticeDialog

class CancelPayConfirmAction(
    private val confirmCancel: () -> Unit
) {
    suspend operator fun invoke(dialog: NoticeDialog) {
        logD("cancelPayConfirmDialog----确定取消")
        confirmCancel()
        dialog.dismiss()
    }
}
