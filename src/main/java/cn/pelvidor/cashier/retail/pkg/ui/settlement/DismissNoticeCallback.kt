/*
 * A dialog callback that only dismisses the NoticeDialog it receives.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.dialog.NoticeDialog

private class DismissNoticeCallback : (NoticeDialog) -> Unit {
    // 关闭弹窗。
    override operator fun invoke(it: NoticeDialog) {
        it.dismiss()
    }
}
