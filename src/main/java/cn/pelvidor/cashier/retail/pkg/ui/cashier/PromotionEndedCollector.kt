/*
 * Receives checkout session states and passes each ended-promotion notice, with that state's order
 * number, to the controller. States with a null notice are ignored.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 活动失效状态收集器。
 *
 * 存在活动结束通知时，交给控制器展示。
 */
internal class PromotionEndedCollector(
    private val controller: ICashController
) : FlowCollector<CheckoutSessionState> {

    override suspend fun emit(value: CheckoutSessionState) {
        val notice = value.endedPromotionNotice
        if (notice != null) {
            controller.showPromotionEndedNotice(value.orderNo, notice)
        }
    }
}
