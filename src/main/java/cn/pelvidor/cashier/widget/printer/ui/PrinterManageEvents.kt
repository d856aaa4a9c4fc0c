/*
 * Forwards print-device update events from the shared broadcast channel to a caller-supplied
 * block, optionally filtered by event tag.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.event.IPrintDeviceUpdateEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收打印机更新事件通道中对应 [tags] 标记事件
 */
suspend fun CoroutineScope.receivePrintDeviceUpdates(
    vararg tags: String,
    block: suspend CoroutineScope.(Any) -> Unit
) {
    // consumeEach suspends for as long as the subscription stays open, so this call does not
    // return until the subscription closes or the caller's scope is cancelled.
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is IPrintDeviceUpdateEvent && (tags.isEmpty() || tags.contains(event.tag)))
            block(this, event.event)
    }
}
