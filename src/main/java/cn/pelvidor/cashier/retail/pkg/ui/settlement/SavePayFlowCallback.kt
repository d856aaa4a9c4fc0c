/*
 * A no-argument callback that, when invoked, ends the settlement screen through finishPayResult.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.finishPayResult

internal class SavePayFlowCallback(private val activity: SettlementHomeActivity):()->Unit {

    override fun invoke() {
        activity.finishPayResult()
    }
}
