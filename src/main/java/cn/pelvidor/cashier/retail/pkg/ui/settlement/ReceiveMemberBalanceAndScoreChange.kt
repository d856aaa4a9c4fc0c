/*
 * Suspends while reading the shared broadcast channel, running the block for each member balance
 * and score change event whose tag matches.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

suspend fun CoroutineScope.receiveMemberBalanceAndScoreChange(
    tags: Array<String>, block: suspend CoroutineScope.(event: AppEvent.MemberBalanceAndScoreChangeEvent) -> Unit
) {
    broadcastChannel.openSubscription().consume {
        for (it in this) {
            val eventType = (it.event as? AppEvent.MemberBalanceAndScoreChangeEvent) ?: continue
            // An empty tag array accepts events with any tag.
            if (tags.isEmpty() || tags.contains(it.tag)) {
                block(eventType)
            }
        }
    }
}
