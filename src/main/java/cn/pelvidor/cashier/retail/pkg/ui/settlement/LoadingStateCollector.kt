/*
 * Flow collector that passes each emitted Boolean loading flag straight to the activity's loading
 * extension.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.loading
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集会员支付加载状态
 */
internal class LoadingStateCollector(private val activity: SettlementHomeActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.loading(value)
    }
}
