/*
 * Prints a receipt for the view model's current order detail. Nothing happens when that detail
 * value is null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptPrintByOrderEntity

internal suspend fun printOrderReceipt(activity: OrderDetailActivity) {
    activity.viewModel.orderDetail.value?.let { detail ->
        detail.receiptPrintByOrderEntity(true)
    }
}
