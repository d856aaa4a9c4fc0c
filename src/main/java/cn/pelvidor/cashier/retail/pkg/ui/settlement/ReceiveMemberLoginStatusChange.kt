/*
 * Suspends on a subscription to the shared broadcast channel and hands each member login status
 * change event with a matching tag to the block.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

suspend fun CoroutineScope.receiveMemberLoginStatusChange(
    tags: Array<String>, block: suspend CoroutineScope.(event: AppEvent.MemberLoginStatusChangeEvent) -> Unit
) {
    broadcastChannel.openSubscription().consume {
        for (it in this) {
            // Events of any other type are skipped.
            val eventType = (it.event as? AppEvent.MemberLoginStatusChangeEvent) ?: continue
            // Empty tags means no tag filtering.
            if (tags.isEmpty() || tags.contains(it.tag)) {
                block(eventType)
            }
        }
    }
}
