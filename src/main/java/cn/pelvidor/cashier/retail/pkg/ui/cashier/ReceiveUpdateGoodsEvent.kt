/*
 * Suspends while listening on the broadcast channel, forwarding each goods update event that
 * passes the tag filter to the block.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收商品数据更新事件
 */
internal suspend fun CoroutineScope.receiveUpdateGoodsEvent(
    vararg tag: String,
    block: suspend CoroutineScope.(it: Any?) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { event ->
        if (event.event is AppEvent.UpdateGoods) {
            // An empty tag list accepts all tags; otherwise event.tag must equal one of the given
            // tags.
            if (tag.isEmpty() || tag.contains(event.tag)) {
                // Handling is sequential: the next event waits until this block returns.
                block.invoke(this, event.event)
            }
        }
    }
}
