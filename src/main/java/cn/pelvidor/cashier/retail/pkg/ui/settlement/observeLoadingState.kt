/*
 * Suspends while collecting the view model's loading state into llLoading visibility.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

suspend fun PayResultQueryActivity.observeLoadingState(): Unit = viewModel.loadingState.collect(LoadingVisibilityCollector(this))
