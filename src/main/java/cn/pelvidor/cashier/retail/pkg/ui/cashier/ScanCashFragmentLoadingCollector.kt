/*
 * Collects a Boolean flow into the fragment's loading call, passing each emitted value unchanged
 * and in emission order.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.loading
import kotlinx.coroutines.flow.FlowCollector

internal class ScanCashFragmentLoadingCollector(private val fragment: ScanCashFragment) :
    FlowCollector<Boolean> {
  override suspend fun emit(`value`: Boolean) {
    fragment.loading(value)
  }
}
