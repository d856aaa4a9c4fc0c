/*
 * Suspends while listening on the broadcast channel and forwards each stock update event whose tag
 * matches to the caller's block.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收库存更新事件
 */
internal suspend fun CoroutineScope.receiveStockUpdateEvent(
    vararg tag: String,
    block: suspend CoroutineScope.(it: Any?) -> Unit
) {
    // Events of any other type are read and discarded, not left for other subscribers to miss.
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is AppEvent.StockUpdateEvent) {
            if (tag.isEmpty() || tag.contains(event.tag)) {
                // The block receives the event object itself, typed Any?, so callers must cast it
                // back to the stock update type.
                block.invoke(this, event.event)
            }
        }
    }
}
