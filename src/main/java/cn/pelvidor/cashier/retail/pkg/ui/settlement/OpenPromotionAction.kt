/*
 * A no-argument callback that starts the promotion selection screen for the current checkout.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity

/**
 * 打开促销事件处理类。
 * 实现Function0接口。
 */
internal class OpenPromotionAction(private val activity: SettlementHomeActivity) : () -> Unit {
    /**
     * 处理打开促销事件。
     */
    override fun invoke() { // 打开活动选择页
        // The intent carries the activity's checkoutSessionId.
        activity.startActivity(ChoosePromotionActivity.intent(activity, activity.checkoutSessionId))
    }
}
