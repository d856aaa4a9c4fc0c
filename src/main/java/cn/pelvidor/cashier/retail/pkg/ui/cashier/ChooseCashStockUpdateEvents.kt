/*
 * Listens on the broadcast channel and forwards each stock update event to the handler. With no
 * tags, events with any tag are taken.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.collectStockUpdateEvents(
    vararg  tag: String,
    block: suspend CoroutineScope.(event: Any) -> Unit
) {
    // The subscription is cancelled when consumeEach exits, whether it ends normally or by an
    // exception.
    broadcastChannel.openSubscription().consumeEach { event ->
        //通知事件为StockUpdateEvent
        if (event.event is AppEvent.StockUpdateEvent) {
            //标签一致，接收事件
            if (tag.isEmpty()) {
                // The handler receives the inner event.
                block(event.event)
            } else if (tag.contains(event.tag)) {
                block(event.event)
            }
        }
    }
}
