/*
 * Starts three collectors that tie the activity's views to its two view models: loadingState from
 * memberPayViewModel and from viewModel both toggle the same llLoading panel, and custom events
 * from memberPayViewModel reveal llOfflineOrder. The scope passed to loadData bounds how long the
 * collectors run.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.common.extension.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// The collected flows never complete, so each collector runs in its own coroutine.
fun CombinePayResultQueryActivity.loadData(scope: CoroutineScope) {
    scope.launch { observeMemberPayLoading() }
    scope.launch { observeViewModelLoading() }
    scope.launch { observeCustomEvents() }
}

private suspend fun CombinePayResultQueryActivity.observeMemberPayLoading() {
    memberPayViewModel.loadingState.collect {
        // Both loading collectors write this one view, so the latest emission from either flow
        // decides: member loading true followed by viewModel false hides the panel.
        binding.llLoading.visibility =
            if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}

private suspend fun CombinePayResultQueryActivity.observeViewModelLoading() {
    viewModel.loadingState.collect {
        binding.llLoading.visibility =
            if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}

private suspend fun CombinePayResultQueryActivity.observeCustomEvents() {
    memberPayViewModel.eventFlow.collect {
        // Only FlowEvent.Custom has a branch; any other event is ignored.
        when (it) {
            is FlowEvent.Custom -> {
                binding.llOfflineOrder.show()
            }
        }
    }
}
