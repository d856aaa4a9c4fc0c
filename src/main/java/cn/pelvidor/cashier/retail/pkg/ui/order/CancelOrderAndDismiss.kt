/*
 * Cancels the shown order through the activity's view model, then dismisses the notice dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.lib.common.dialog.NoticeDialog

internal fun cancelOrderAndDismiss(activity: OrderDetailActivity, dialog: NoticeDialog) {
    activity.viewModel.cancelOrder(activity.orderNo ?: "")
    dialog.dismiss()
}
