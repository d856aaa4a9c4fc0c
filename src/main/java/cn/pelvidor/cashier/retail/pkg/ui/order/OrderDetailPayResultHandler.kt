/*
 * Reacts to a pay result on the order detail screen: only on success does it reload the detail and
 * broadcast a RefreshOrder event for the model's order number.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderDetailViewModel
import cn.pelvidor.lib.common.network.bean.PayResult

import com.drake.channel.sendEvent

class OrderDetailPayResultHandler(private val model: OrderDetailViewModel) : (PayResult) -> Unit {

    override fun invoke(result: PayResult) {
        if (result.isSuccess()) {
            model.getOrderDetail()
            sendEvent(AppEvent.RefreshOrder(model.orderNo))
        }
    }

}
