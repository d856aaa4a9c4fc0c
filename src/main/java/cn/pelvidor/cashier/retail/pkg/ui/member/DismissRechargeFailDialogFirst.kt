/*
 * Closes the given notice dialog by calling dismiss, nothing else.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.lib.common.dialog.NoticeDialog

internal fun dismissRechargeFailDialogFirst(dialog: NoticeDialog) {
    dialog.dismiss()
}
