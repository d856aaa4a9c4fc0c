/*
 * Subscribes to the shared broadcast channel and runs block for each member login status change
 * event whose tag matches. It suspends until the channel closes or the coroutine is cancelled.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent

import com.drake.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

private suspend fun CoroutineScope.receiveMemberLoginStatusChange(vararg tags: String, block: suspend CoroutineScope.(Any?) -> Unit) {

    broadcastChannel.openSubscription().consumeEach { event ->

        if (event.event is AppEvent.MemberLoginStatusChangeEvent) {

            if (tags.isEmpty() || tags.contains(event.tag)) {

                // The block gets the inner event object, not its wrapper, with the calling scope
                // as receiver.
                block.invoke(this, event.event)

            }
        }
    }
}
