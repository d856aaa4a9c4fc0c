/*
 * Maps network events from the view model onto the refresh spinner and the trailing load-more
 * footer. Every handled event stops the swipe refresh, and other events are ignored.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.lib.base.FlowEvent

import com.chad.library.adapter4.loadState.LoadState

internal suspend fun OrderFragment.observeEvents() {
    viewModel.eventFlow.collect { event ->

        when (event) {
            is FlowEvent.NetFail -> {
                binding.swipeRefresh.isRefreshing = false
                helper?.trailingLoadState = LoadState.Error(Exception())
            }

            is FlowEvent.NetEnd -> {
                binding.swipeRefresh.isRefreshing = false
                helper?.trailingLoadState = LoadState.None
            }

            is FlowEvent.NetMore -> {
                binding.swipeRefresh.isRefreshing = false
                // Queued on the RecyclerView instead of set inline; false marks that more pages
                // remain.
                binding.mRecy.post {
                    helper?.trailingLoadState = LoadState.NotLoading(false)
                }
            }

            else -> {}
        }
    }
}
