/*
 * Callback that saves a prepared pay flow through the member pay view model, then finishes the
 * activity once the save completes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean

internal class MemberPayFlowSaver(
    private val bean: PrePayFlowAndDiscountBean?,
    private val activity: SettlementHomeActivity
) : () -> Unit {

    override fun invoke() {
        // A null bean skips the save, so the activity is not finished either.
        bean?.let {
            activity.memberPayViewModel.savePayFlowToDb(
                it,
                FinishPayResultAfterSaveAction(activity)
            )
        }
    }
}
