/*
 * Suspends while it reads every event from the shared broadcast channel. For each
 * MemberDiscountStatusChangeEvent whose tag is in tags, or for all of them when no tags are given,
 * it runs block on the calling scope.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import com.drake.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

//接收会员折扣状态变更
internal suspend inline fun CoroutineScope.receiveMemberDiscountStatusChange(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(AppEvent) -> Unit
) {
    // consume cancels the subscription when the loop ends or block throws, so the subscription is
    // not left open.
    broadcastChannel.openSubscription().consume { for (event in this) {
        // 2. 检查事件是否为目标类型的实例
        if (event.event is AppEvent.MemberDiscountStatusChangeEvent) {
            // 3. 检查标签是否匹配 (如果没有指定标签，则所有该类型的事件都接收)
            if (tags.isEmpty() || tags.contains(event.tag)) {
                // 4. 安全的类型转换（带检查）
                this@receiveMemberDiscountStatusChange.block(event.event as AppEvent.MemberDiscountStatusChangeEvent)
            }

        }
    } }
}
