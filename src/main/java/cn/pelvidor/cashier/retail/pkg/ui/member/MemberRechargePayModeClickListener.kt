/*
 * Turns a tap on a payment-mode row into adapter.setChecked with the reverse of the row's current
 * state. The model itself is not changed here.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.brv.BindingAdapter

class MemberRechargePayModeClickListener(private val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder,
    Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        val position = holder.layoutPosition
        val item = holder.getModel<CombinePayMode>()
        val isCheck = !item.isChecked
        adapter.setChecked(position, isCheck)
    }
}
