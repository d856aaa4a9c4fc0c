/*
 * Reacts when a payment-mode row's checked state changes. It writes the new state into the model,
 * rebinds that row, and passes the item's mode to the view-state model. The isRetaining argument
 * is not used.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.brv.BindingAdapter

class MemberRechargePayModeChangeListener(
    private val adapter: BindingAdapter,
    private val fragment: MemberRechargeFragment
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isChecked: Boolean, isRetaining: Boolean) {
        val item = adapter.getModel<CombinePayMode>(position)
        item.isChecked = isChecked
        adapter.notifyItemChanged(position)

        // This runs for unchecking as well as checking, so the view-state model receives the mode
        // either way.
        fragment.viewStateModel.setSelectRechargePayWayMode(item.mode)
    }
}
