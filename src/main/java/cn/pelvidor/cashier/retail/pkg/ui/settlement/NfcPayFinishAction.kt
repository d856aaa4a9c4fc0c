/*
 * Callable that sets the activity's paying flag first and then finishes it with the pay result.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.finishPayResult

internal class NfcPayFinishAction(
    private val activity: SettlementHomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.isPaying = true
        activity.finishPayResult()
    }
}
