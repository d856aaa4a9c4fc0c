/*
 * Suspends while listening on the shared broadcast channel, passing each member login status
 * change event with a matching tag to the block.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收会员登录状态变化事件
 */
internal suspend fun CoroutineScope.receiveMemberLoginStatusChangeEvent(
    vararg tag: String,
    block: suspend CoroutineScope.(it: Any?) -> Unit
) {
    // A fresh subscription per call means several listeners each receive every event; the loop
    // ends only on channel close or cancellation.
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is AppEvent.MemberLoginStatusChangeEvent) {
            if (tag.isEmpty() || tag.contains(event.tag)) {
                // The block runs inline with the enclosing scope as receiver, so a slow block
                // holds back later events.
                block.invoke(this, event.event)
            }
        }
    }
}
