/*
 * Flow collector that passes each emitted Boolean straight to the activity's loading extension,
 * for QuickCashLoadingAction.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.loading
import kotlinx.coroutines.flow.FlowCollector

class QuickCashLoadingCollector(private val activity: QuickCashActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.loading(value)
    }
}
