/*
 * Passes RefreshOrder events from the broadcast channel to block, filtered by tag; other event
 * types are skipped.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent

import com.drake.channel.broadcastChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

suspend fun CoroutineScope.receiveRefreshOrderEvents(
    vararg tags: String,
    block: suspend CoroutineScope.(event: AppEvent.RefreshOrder) -> Unit
) {
    // consume cancels the subscription when the loop exits or throws.
    broadcastChannel.openSubscription().consume { for (event in this) {
        (event.event as? AppEvent.RefreshOrder)?.let {
            // No tags means every tag is accepted
            if (tags.isEmpty() || tags.contains(event.tag))
                // Runs inline, so later events wait until it returns.
                block(it)
        }
    } }
}
