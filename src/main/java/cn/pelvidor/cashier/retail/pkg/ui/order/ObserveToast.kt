/*
 * Shows each message from the view model's toastFlow with toastBlack.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.lib.common.extension.toastBlack

internal suspend fun OrderFragment.observeToast() {

    viewModel.toastFlow.collect {
        toastBlack(it)
    }

}
