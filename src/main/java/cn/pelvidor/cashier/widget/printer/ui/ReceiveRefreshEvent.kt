/*
 * Subscribes to the shared broadcast channel and runs a block for each Refresh event whose tag
 * matches the given tags.
 */
package cn.pelvidor.cashier.widget.printer.ui

import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
private suspend inline fun CoroutineScope.receiveRefreshEvent(vararg tags: String, crossinline block: suspend CoroutineScope.(Refresh) -> Unit) {
    // consumeEach suspends until the subscription closes or the scope is cancelled, and it cancels
    // the subscription when the loop ends.
    broadcastChannel.openSubscription().consumeEach { event ->
        val any = event.event
        if (any is Refresh) {
            // Passing no tags accepts every Refresh; with tags ("a"), an event tagged "b" is
            // skipped.
            if (tags.isEmpty() || event.tag in tags) {
                block(any)
            }
        }
    }
}
