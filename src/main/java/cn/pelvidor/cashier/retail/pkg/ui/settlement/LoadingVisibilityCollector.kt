/*
 * Collects the view model's loading state, showing llLoading for true and setting it GONE, removed
 * from layout, for false.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingVisibilityCollector(
    private val activity: PayResultQueryActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.llLoading.visibility = if (value) View.VISIBLE else View.GONE
    }
}
