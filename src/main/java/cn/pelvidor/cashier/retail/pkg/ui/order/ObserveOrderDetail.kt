/*
 * Binds an order detail view model's loading, toast and cancel flows to the activity, collecting
 * each within the caller's coroutine scope; the collectors stop when that scope is cancelled.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderDetailViewModel
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.toastBlack

import com.drake.channel.sendEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeOrderDetail(model: OrderDetailViewModel, activity: OrderDetailActivity) {

    // Separate launches are needed because collect suspends, so one collector would otherwise hold
    // up the ones after it.
    launch {
        model.loadingState.collect {
            activity.loading(it)
        }
    }

    launch {
        model.toastFlow.collect { msg ->
            toastBlack(msg)
        }
    }

    launch {
        model.cancelOrder.collect { orderNo ->
            model.getOrderDetail()
            activity.binding.tvCancelOrder.gone()
            activity.binding.llShareUrl.gone()
            sendEvent(AppEvent.RefreshOrder(orderNo))
        }
    }

}
