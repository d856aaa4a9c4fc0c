/*
 * Collects the member pay loadingState flow into a TouchCashFragmentLoadingCollector, suspending
 * while collection runs.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

internal suspend fun TouchCashFragment.collectLoading() {
  memberPayViewModel.loadingState.collect(TouchCashFragmentLoadingCollector(this))
}
