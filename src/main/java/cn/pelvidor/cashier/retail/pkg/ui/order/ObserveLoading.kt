/*
 * Passes each loadingState value from the view model to loading().
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.lib.common.extension.loading

internal suspend fun OrderFragment.observeLoading() {

    viewModel.loadingState.collect {
        loading(it)
    }
}
