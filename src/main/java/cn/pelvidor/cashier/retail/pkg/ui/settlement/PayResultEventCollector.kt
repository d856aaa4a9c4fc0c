/*
 * A flow collector that shows the activity's offline-order entry whenever a custom event is
 * emitted and ignores every other event.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.common.extension.show

import kotlinx.coroutines.flow.FlowCollector

internal class PayResultEventCollector<T>(private val activity: PayResultQueryActivity) :
    FlowCollector<FlowEvent> {

    override suspend fun emit(value: FlowEvent) {
        if (value is FlowEvent.Custom) {
            activity.binding.llOfflineOrder.show()
        }
    }
}
