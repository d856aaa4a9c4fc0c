/*
 * Dismisses the notice dialog without running any cancel action.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.dialog.NoticeDialog

internal fun cancelPayConfirmDialogDismiss(dialog: NoticeDialog) {
    dialog.dismiss()
}
