/*
 * Collects the view model's loading state with no normal end; the Nothing return means only
 * cancellation or an exception stops it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

internal suspend fun MemberPayFragment.collectLoadingState(): Nothing =
    payViewModel.loadingState.collect(LoadingStateCollector(this))
