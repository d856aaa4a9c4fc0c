/*
 * Closes the given notice dialog and takes no other action.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.lib.common.dialog.NoticeDialog

internal fun dismissNoticeDialog(dialog: NoticeDialog) {
    dialog.dismiss()
}
