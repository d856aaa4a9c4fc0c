/*
 * Suspends while listening on the shared broadcast channel, handing each member discount status
 * change whose tag matches to the caller's block.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收会员优惠状态变化事件
 */
internal suspend fun CoroutineScope.receiveMemberDiscountStatusChangeEvent(
    vararg tag: String,
    block: suspend CoroutineScope.(it: Any?) -> Unit
) {
    // Each call opens its own subscription; consumeEach keeps suspending until the channel closes
    // or the coroutine is cancelled, then cancels that subscription.
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is AppEvent.MemberDiscountStatusChangeEvent) {
            // With no tags, every tag matches; with tags ("a", "b"), an event tagged "b" is
            // delivered and one tagged "c" is dropped.
            if (tag.isEmpty() || tag.contains(event.tag)) {
                block.invoke(this, event.event)
            }
        }
    }
}
