/*
 * Collects the view model's event flow, showing the offline-order entry for each custom event and
 * ignoring other events.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.common.extension.show

/**
 * 收到自定义事件时显示离线订单入口
 */
internal suspend fun PayResultQueryActivity.collectPayResultEvents() {
    viewModel.eventFlow.collect {
        if (it is FlowEvent.Custom) {
            binding.llOfflineOrder.show()
        }
    }
}
