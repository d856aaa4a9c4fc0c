/*
 * Subscribes to the app-wide broadcast channel and hands each member discount status change event
 * to the handler. Other event types are dropped. An empty tag list accepts every tag.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

suspend fun CoroutineScope.collectMemberDiscountEvents(
    vararg  tag: String,
    block: suspend CoroutineScope.(event: Any) -> Unit
) {
    // consume cancels the subscription once the loop ends or the handler throws. The call suspends
    // for as long as events keep coming.
    broadcastChannel.openSubscription().consume {
    for (event in this) {
        //通知事件为MemberDiscountStatusChangeEvent
        if (event.event is AppEvent.MemberDiscountStatusChangeEvent) {
            //标签一致，接收事件
            if (tag.isEmpty()) {
                // The handler gets the inner event, not the tagged wrapper.
                block(event.event)
            } else if (tag.contains(event.tag)) {
                block(event.event)
            }
        }
    }
    }
}
