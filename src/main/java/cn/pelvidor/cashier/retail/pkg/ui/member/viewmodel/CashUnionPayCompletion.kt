/*
 * Runs as a no-argument callback after a union-pay payment: invoking it saves payBean's pay flow
 * through the model and hands onCompleted along.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean

/**
 * 银联支付后的收尾：通过 [MemberPayViewModel.savePayFlowToDb] 保存支付流水。
 */
internal class CashUnionPayCompletion(
    private val model: MemberPayViewModel,
    private val payBean: PrePayFlowAndDiscountBean,
    private val onCompleted: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        model.savePayFlowToDb(payBean, onCompleted)
    }
}
