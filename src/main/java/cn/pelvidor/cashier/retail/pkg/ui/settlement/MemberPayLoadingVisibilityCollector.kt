/*
 * Applies the same true/false visibility mapping to the member-pay view model's loading state,
 * driving the same llLoading view.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class MemberPayLoadingVisibilityCollector(
    private val activity: PayResultQueryActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.llLoading.visibility = if (value) View.VISIBLE else View.GONE
    }
}
