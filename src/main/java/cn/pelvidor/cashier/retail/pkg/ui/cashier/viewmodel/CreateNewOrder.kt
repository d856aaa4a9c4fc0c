package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession

// Collects the session state for as long as the coroutine runs; never returns normally.
internal suspend fun CashViewModel.createNewOrder(session: CheckoutSession) {
    // Every emitted state goes through the collector; cancel the coroutine to stop.
    session.state.collect(CreateNewOrderCollector(this, session))
}
