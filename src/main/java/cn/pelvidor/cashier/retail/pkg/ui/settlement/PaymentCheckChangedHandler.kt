/*
 * Reacts to a payment mode's checked state changing: it stores the flag on the row's
 * CombinePayMode, adds the mode to or removes it from the view model's pay details, then rebinds
 * the row so PaymentViewBinder redraws its selected look.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.brv.BindingAdapter

internal class PaymentCheckChangedHandler(
    private val adapter: BindingAdapter,
    private val activity: SettlementHomeActivity
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isChecked: Boolean, isUserClick: Boolean) {
        val item = adapter.getModel<CombinePayMode>(position)
        item.isChecked = isChecked
        if (isChecked) {
            activity.viewModel.addPayDetail(adapter.getModel<CombinePayMode>(position))
        } else {
            activity.viewModel.removePayDetail(adapter.getModel<CombinePayMode>(position))
        }
        adapter.notifyItemChanged(position)
    }
}
