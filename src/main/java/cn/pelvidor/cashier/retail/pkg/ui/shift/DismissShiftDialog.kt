/*
 * A suspend callback that only dismisses the given NoticeDialog, never suspending itself.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.lib.common.dialog.NoticeDialog

internal val DismissShiftDialog: suspend (NoticeDialog) -> Unit = { it.dismiss() }
