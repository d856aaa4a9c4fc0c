/*
 * Hides the activity's loading indicator, then finishes the pay result screen; used as the
 * PaymentCommitService completion callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.loading

internal class FinishPayResultAction(
    private val activity: PayResultQueryActivity,
) : () -> Unit {
    override fun invoke() {
        activity.loading(false)
        activity.finishPayResult()
    }
}
