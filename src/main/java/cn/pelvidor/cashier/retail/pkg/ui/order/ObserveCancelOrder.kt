/*
 * For each order number emitted by cancelOrder, sets status "5" on the matching adapter row.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

internal suspend fun OrderFragment.observeCancelOrder() {
    viewModel.cancelOrder.collect {
        val index = mOrderAdapter.items.indexOfFirst { o -> o.orderNo == it }
        // Unlisted orders are skipped, and only the changed row redraws.
        if (index != -1) {
            mOrderAdapter.items[index].apply {
                orderStatus = "5"
            }
            mOrderAdapter.notifyItemChanged(index)
        }

    }
}
