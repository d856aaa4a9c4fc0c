/*
 * Subscribes to the shared broadcast channel and forwards print-device-count events to a block
 * running in the caller's scope. The call suspends until the subscription ends.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.event.IPrintDeviceCountEvent

import com.drake.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收打印机设备数量更新事件
 *
 * @param scope CoroutineScope 协程作用域
 * @param tags tags 标签，可传空
 * @param block 具体处理逻辑
 */
suspend fun receivePrintDeviceCountEvents(
    scope: CoroutineScope,
    vararg tags: String?,
    block: suspend CoroutineScope.(event: Any) -> Unit,
) {
    // 未传标签时接收全部，否则只接收标签匹配的事件
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is IPrintDeviceCountEvent && (tags.isEmpty() || tags.contains(event.tag))) {
            // The block gets the unwrapped payload; the tag is dropped.
            block(scope, event.event)
        }
    }
}
