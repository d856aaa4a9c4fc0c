/*
 * Suspends while collecting the view model's unbind results, passing each one to an
 * UnbindResultCollector.
 */
package cn.pelvidor.cashier.widget.printer.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 收集解绑结果
 */
internal suspend fun CoroutineScope.collectUnbindResult(fragment: PrinterManageFragment) {
    fragment.viewModel.getUnbindResult().collect(UnbindResultCollector(this, fragment))
}
