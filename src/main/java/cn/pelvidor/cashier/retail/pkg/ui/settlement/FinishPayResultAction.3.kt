package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.finishPayResult

/**
 * Wraps the activity's finishPayResult as a no-argument callback.
 */
private class FinishPayResultAction(private val activity: SettlementHomeActivity) : () -> Unit {
    override fun invoke() {
        activity.finishPayResult()
    }
}
