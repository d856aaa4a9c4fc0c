/*
 * Subscribes to the shared broadcast channel and runs block only for StockUpdateEvent events whose
 * tag passes the filter; other event types are skipped.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.receiveStockUpdate(vararg tags: String, block: suspend CoroutineScope.(Any) -> Unit) {
    // consumeEach suspends until the subscription closes or the coroutine is cancelled.
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        if (channelEvent.event is AppEvent.StockUpdateEvent) {
            // With no tags every event of this type is passed on; otherwise the tag must be
            // listed.
            if (tags.isEmpty() || tags.contains(channelEvent.tag)) {
                block(channelEvent.event)
            }
        }
    }
}
