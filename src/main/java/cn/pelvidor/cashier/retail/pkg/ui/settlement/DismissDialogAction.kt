/*
 * Dialog button handler that only dismisses the given notice dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.dialog.NoticeDialog

class DismissDialogAction {
    suspend operator fun invoke(dialog: NoticeDialog) {
        dialog.dismiss()
    }
}
