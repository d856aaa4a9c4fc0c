/*
 * Collects the view model's event flow and shows the offline-order layout whenever a custom event
 * arrives, ignoring every other event.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.common.extension.show

class OfflineEventCollectAction(
    private val activity: CombinePayResultQueryActivity
) {
    suspend operator fun invoke() {
        // collect suspends the calling coroutine until the flow completes.
        activity.viewModel.eventFlow.collect { event ->
            when (event) {
                is FlowEvent.Custom -> {
                    // 显示离线订单相关布局
                    activity.binding.llOfflineOrder.show()
                }

                else -> {}
            }
        }
    }
}
