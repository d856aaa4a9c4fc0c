package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 订阅 [session] 的 [CheckoutSessionState]：
 *  - `CALCULATING` 跳过，`(promotionActivities, hitActivities)` 去重后交给 [PromotionPairObserver]
 *  - `preHitActivity` 命中类型为 CONFLICT 或 MEMBER_CHOOSE 时交给 [PreHitCollector]
 *
 * 两条订阅各自在独立协程中收集。
 */
internal suspend fun ChoosePromotionActivity.observeSessionState(session: CheckoutSession) {
    // Returns only after both collectors finish; an exception in either one cancels the other.
    coroutineScope {
        // Each chain runs in its own coroutine because collect suspends; collecting them one after
        // the other would hold back the second.
        launch {
            // 过滤计算中状态 → 取 (promotionActivities, hitActivities) → 去重
            PromotionPairFlow(PricingSettledFlow(session.state)).distinctUntilChanged()
                .collect(SessionPricingCollector(this@observeSessionState))
        }
        launch {
            // 取 preHitActivity → 只保留 CONFLICT/MEMBER_CHOOSE
            PreHitTypeFlow(PreHitActivityFlow(session.state))
                .collect(PreHitCollector(this@observeSessionState, session))
        }
    }
}
