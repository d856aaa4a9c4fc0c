/*
 * Collects the member pay view model's loading state and forwards each value to
 * QuickCashLoadingCollector.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

class QuickCashLoadingAction(private val activity: QuickCashActivity) {
    suspend operator fun invoke() {
        activity.memberPayViewModel.loadingState.collect(QuickCashLoadingCollector(activity))
    }
}
