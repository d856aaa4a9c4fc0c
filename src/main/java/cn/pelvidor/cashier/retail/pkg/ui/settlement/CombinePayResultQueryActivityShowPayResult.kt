/*
 * Writes a payment query result into the bean's barcode pay flow, then passes the bean to
 * PaymentCommitService.insertPayFlowAndDiscount with ShowPayResultFinisher as the callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.common.extension.fen2yuan
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.bean.PayResult

internal suspend fun CombinePayResultQueryActivity.showPayResult(bean: PrePayFlowAndDiscountBean, payResult: PayResult) {
    // Only the first flow whose mode is BARCODE gets updated. If flowList is null or has no such
    // flow, the bean is committed as it came in. A null result field keeps the flow's existing
    // value.
    bean.flowList?.firstOrNull { it.mode == PayMode.BARCODE }?.also {
        payResult.terminal_trace?.also(it::terminalTrace::set)
        payResult.terminal_time?.also(it::terminalTime::set)
        payResult.out_trade_no?.also(it::outTradeNo::set)
        payResult.total_fee?.fen2yuan()?.also(it::amount::set)
        payResult.receipt_fee?.fen2yuan()?.also(it::paidAmt::set)
        payResult.pay_type?.also(it::payType::set)

        // The discount is total_fee minus receipt_fee, passed through fen2yuan. For example, 1000
        // and 900 give 100 before conversion.
        if (!payResult.receipt_fee.isNullOrEmpty() && payResult.total_fee.toBigDecimalWithScale().compareTo(payResult.receipt_fee.toBigDecimalWithScale()) != 0) {
            (payResult.total_fee.toBigDecimalWithScale() - payResult.receipt_fee.toBigDecimalWithScale()).toPlainString().fen2yuan().also(it::discAmount::set)
        } else {
            // Reached when receipt_fee is null or empty, or equals total_fee.
            it.discAmount = "0"
        }
    }

    PaymentCommitService.insertPayFlowAndDiscount(bean, callback = ShowPayResultFinisher(this))
}
