/*
 * Passes each emitted Boolean straight to the fragment's loading extension, one call per emission.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import cn.pelvidor.lib.common.extension.loading
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(private val fragment: MemberPayFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.loading(value)
    }
}
