package cn.pelvidor.cashier.retail.pkg.ui.cashier

/**
 * Suspends until loadingState completes, passing each emission to LoadingStateCollector.
 */
private suspend fun ScanCashFragment.observeLoadingState() {
    memberPayViewModel.loadingState.collect(LoadingStateCollector(this))
}
