/*
 * Opens a fresh subscription on the shared broadcast channel and suspends while feeding matching
 * member info change events to block.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend fun CoroutineScope.receiveMemberInfoChangeEvent(
    vararg tag: String,
    block: suspend CoroutineScope.(event: AppEvent.MemberInfoChangeEvent) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach {
        val event = it.event
        if (event is AppEvent.MemberInfoChangeEvent) {
            // For example, calling with no tags sends every member info change to block, and
            // calling with "x" sends only events tagged "x".
            if (tag.isEmpty() || it.tag in tag) {
                block(event)
            }
        }
    }
}
