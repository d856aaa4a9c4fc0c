/*
 * Wraps the settlement activity's finishPayResult call as a no-argument callback object.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.finishPayResult

internal class AutoPayFinishAction(private val activity: SettlementHomeActivity) : () -> Unit {

    override fun invoke() {
        activity.finishPayResult()
    }
}
