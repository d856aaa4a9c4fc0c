/*
 * Listens on the shared broadcast channel and passes each member login status change event to the
 * handler. Events are filtered by tag unless no tag is given.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.collectMemberLoginEvents(
    vararg  tag: String,
    block: suspend CoroutineScope.(event: Any) -> Unit
) {
    // consumeEach cancels the subscription when the loop ends or the handler throws.
    broadcastChannel.openSubscription().consumeEach { event ->
        //通知事件为MemberLoginStatusChangeEvent
        if (event.event is AppEvent.MemberLoginStatusChangeEvent) {
            //标签一致，接收事件
            if (tag.isEmpty()) {
                // The handler receives the unwrapped event.
                block(event.event)
            } else if (tag.contains(event.tag)) {
                block(event.event)
            }
        }
    }
}
