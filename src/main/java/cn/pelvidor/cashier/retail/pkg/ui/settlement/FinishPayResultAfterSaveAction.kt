/*
 * Wraps the settlement activity's finishPayResult as a no-argument callback, used when a pay-flow
 * save completes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.finishPayResult

internal class FinishPayResultAfterSaveAction(private val activity: SettlementHomeActivity):()->Unit {
    override fun invoke() {
        activity.finishPayResult()
    }

}
