/*
 * Feeds each distinct, non-null checkout state from the view model to a PromotionEndedCollector
 * built on the controller.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * 订阅 [CashState] 中的结算会话状态：去重、非空后交给 [ControllerStateCollector]。
 */
internal class CashStateObserver(
    private val viewModel: CashViewModel,
    private val controller: ICashController
) {

    suspend operator fun invoke() {
        // Dedup runs before the null filter, so the sequence A, null, A reaches the collector as A
        // twice.
        val checkoutFlow =
            CashCheckoutFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .filterNotNull()

        // Suspends for as long as the state flow keeps emitting.
        checkoutFlow.collect(PromotionEndedCollector(controller))
    }
}
