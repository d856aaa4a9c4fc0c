/*
 * Dismisses the notice dialog it is given.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.dialog.NoticeDialog

/**
 * 关闭已弹出的对话框。
 */
internal class DismissDialogAction {
    /**
     * The body itself never suspends.
     */
    suspend operator fun invoke(dialog: NoticeDialog) {
        dialog.dismiss()
    }
}
