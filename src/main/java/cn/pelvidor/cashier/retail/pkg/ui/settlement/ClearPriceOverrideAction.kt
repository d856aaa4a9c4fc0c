/*
 * A no-argument callback that logs, then clears the whole-order price change held by the
 * settlement view model.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.log.PromotionLog

/**
 * 清除价格覆盖事件处理类。
 * 实现Function0接口。
 */
internal class ClearPriceOverrideAction(private val activity: SettlementHomeActivity) : () -> Unit {
    /**
     * 处理清除价格覆盖事件。
     */
    override fun invoke() { // 进入活动选择前撤销整单改价
        PromotionLog.d("[结算]-进入活动选择前撤销整单改价", "SettlementHome")
        // This is the same setter PayModeUpdateAction calls with true. Here the flag is false and
        // the mode and amount are null.
        activity.viewModel.setUpdatePriceData(false, null, null)
    }
}
