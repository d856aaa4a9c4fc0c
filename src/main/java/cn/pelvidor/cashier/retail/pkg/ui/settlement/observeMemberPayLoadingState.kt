/*
 * Suspends while collecting member-pay loading state into the shared llLoading visibility.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

suspend fun PayResultQueryActivity.observeMemberPayLoadingState(): Unit = memberPayViewModel.loadingState.collect(MemberPayLoadingVisibilityCollector(this))
