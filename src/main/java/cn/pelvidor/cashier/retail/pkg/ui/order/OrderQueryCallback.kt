/*
 * Applies a choice from the query dialog. It shows the choice's key on the TextView, stores it as
 * the date, device or status filter according to type, dismisses the dialog and refreshes the
 * orders.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import android.widget.TextView

import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryBean

private class OrderQueryCallback(private val currentView: TextView, private val type: Int, private val fragment: OrderFragment) : (OrderQueryBean) -> Unit {
    override fun invoke(it: OrderQueryBean) {
        currentView.text = it.key
        // Any other type sets no filter but still reloads.
        when (type) {
            0 -> fragment.viewModel.currentDate = it
            1 -> fragment.viewModel.currentDevice = it
            2 -> fragment.viewModel.currentStates = it
        }
        fragment.queryDialog?.dismiss()
        fragment.getOrderListPaged(refresh = true)

    }
}
