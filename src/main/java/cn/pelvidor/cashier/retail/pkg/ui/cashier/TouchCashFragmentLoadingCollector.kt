/*
 * A flow collector that hands each emitted Boolean straight to the fragment's loading extension,
 * one call per emission.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.loading

import kotlinx.coroutines.flow.FlowCollector

internal class TouchCashFragmentLoadingCollector(
  private val fragment: TouchCashFragment,
) : FlowCollector<Boolean> {
  override suspend fun emit(it: Boolean) {
    fragment.loading(it)
  }
}
