/*
 * Runs the caller's cancel action, then dismisses the notice dialog, logging the confirmation
 * first.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.dialog.NoticeDialog

internal fun cancelPayConfirmDialogConfirm(dialog: NoticeDialog, confirmCancel: () -> Unit) {
    logD("cancelPayConfirmDialog----确定取消")
    confirmCancel()
    dialog.dismiss()
}
