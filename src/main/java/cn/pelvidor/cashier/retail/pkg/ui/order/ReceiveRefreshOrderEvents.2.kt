package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent

import com.drake.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope

/**
 * Runs until the subscription closes or the coroutine is cancelled; other event types are dropped.
 */
private suspend fun CoroutineScope.receiveRefreshOrderEvents(vararg tags: String, block: suspend CoroutineScope.(AppEvent) -> Unit) {
    for (event in broadcastChannel.openSubscription()) {
        val value = event.event
        if (value is AppEvent.RefreshOrder) {
            // No tags means every tag is accepted
            if (tags.isEmpty() || tags.contains(event.tag)) {
                this.block(value)
            }
        }
    }
}
