/*
 * Subscribes to the shared broadcast channel and runs block only for
 * MemberDiscountStatusChangeEvent events whose tag passes the filter; all other events are
 * skipped.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.receiveMemberDiscountStatusChange(vararg tags: String, block: suspend CoroutineScope.(Any) -> Unit) {
    // consumeEach suspends until the subscription closes or the coroutine is cancelled, then
    // cancels the subscription.
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        if (channelEvent.event is AppEvent.MemberDiscountStatusChangeEvent) {
            // No tags means every tag is accepted; with tags "a" and "b", an event tagged "c" is
            // dropped.
            if (tags.isEmpty() || tags.contains(channelEvent.tag)) {
                block(channelEvent.event)
            }
        }
    }
}
