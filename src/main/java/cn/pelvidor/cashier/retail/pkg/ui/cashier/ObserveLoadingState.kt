/*
 * Suspends while collecting memberPayViewModel's loadingState, handing values to
 * ScanCashFragmentLoadingCollector.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

internal suspend fun ScanCashFragment.observeLoadingState() {
    memberPayViewModel().loadingState.collect(ScanCashFragmentLoadingCollector(this))
}
