/*
 * Saves a prepared pay flow through the view model and then calls the optional success callback;
 * unlike the flow updater, it changes no fields first.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean

internal class ScanMemberPaySaver(
    private val viewModel: MemberPayViewModel,
    private val pre: PrePayFlowAndDiscountBean,
    private val onPaySuccess: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        viewModel.savePayFlowToDb(pre) { onPaySuccess?.invoke() }
    }
}
