/*
 * Suspends while it collects memberPayViewModel.loadingState into a LoadingStateCollector, until
 * the flow ends or the calling coroutine is cancelled.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

/**
 * 监听 MemberPay 对应的加载等待态的取值
 */
internal class LoadingStateObserver(private val activity: SettlementHomeActivity) {

    /**
     * 监听 MemberPay 对应的加载等待态的取值
     */
    suspend fun observe() {
        activity.memberPayViewModel.loadingState
            .collect(LoadingStateCollector(activity))
    }
}
