/*
 * Forwards a tap on a payment row to the activity's handlePayModeClick with the row's
 * CombinePayMode and layout position, but drops the tap when ClickUtil.isValidClick(0, 500L)
 * returns false.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.util.ClickUtil
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.brv.BindingAdapter

internal class PaymentClickHandler(
    private val activity: SettlementHomeActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (!ClickUtil.isValidClick(0, 500L)) {
            return
        }
        activity.handlePayModeClick(adapter.getModel<CombinePayMode>(holder.layoutPosition), holder.layoutPosition)
    }
}
