/*
 * Sets the pre-q code on the view model's current order detail, then prints its receipt. Both
 * steps are skipped when the detail is null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptPrintByOrderEntity

internal suspend fun printWithPreQCode(activity: OrderDetailActivity, qCode: String) {
    activity.viewModel.orderDetail.value?.let { detail ->
        detail.preQCode = qCode
        detail.receiptPrintByOrderEntity(true)
    }
}
