/*
 * Subscribes to the shared broadcast channel and runs block only for MemberLoginStatusChangeEvent
 * events whose tag passes the filter; all other events are skipped.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

suspend fun CoroutineScope.receiveMemberLoginStatusChange(vararg tags: String, block: suspend CoroutineScope.(Any) -> Unit) {
    // consume with a for loop suspends until the subscription closes or the coroutine is
    // cancelled, then cancels the subscription.
    broadcastChannel.openSubscription().consume { for (channelEvent in this) {
        if (channelEvent.event is AppEvent.MemberLoginStatusChangeEvent) {
            // No tags means every tag is accepted; otherwise the event's tag must be among them.
            if (tags.isEmpty() || tags.contains(channelEvent.tag)) {
                block(channelEvent.event)
            }
        }
    } }
}
