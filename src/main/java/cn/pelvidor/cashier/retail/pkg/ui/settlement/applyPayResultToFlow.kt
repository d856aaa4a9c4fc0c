/*
 * Copies a payment result onto the first pay flow of a pre-pay bean, then commits the bean and its
 * discounts through PaymentCommitService, whose callback hides loading and finishes the screen. A
 * missing result field leaves the flow's existing value. discAmount becomes "0" when the receipt
 * fee is absent or equals the total; otherwise, for example, a total of 1000 and a receipt of 900
 * leave 100 fen, passed through fen2yuan.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.common.extension.fen2yuan
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.bean.PayResult

suspend fun PayResultQueryActivity.applyPayResultToFlow(
    bean: PrePayFlowAndDiscountBean,
    data: PayResult,
) {
    val flow = bean.flowList?.firstOrNull()
    if (flow != null) {
        // Terminal trace and time are copied only for barcode payments.
        if (flow.mode == PayMode.BARCODE) {
            data.terminal_trace?.let {
                flow.terminalTrace = it
            }
            data.terminal_time?.let {
                flow.terminalTime = it
            }
        }
        data.out_trade_no?.let {
            flow.outTradeNo = it
        }
        data.total_fee?.fen2yuan()?.let {
            flow.amount = it
        }
        data.receipt_fee?.fen2yuan()?.let {
            flow.paidAmt = it
        }
        data.pay_type?.let {
            flow.payType = it
        }
        // Discount is the difference between the total and the received fee (both in fen)
        flow.discAmount = if (data.receipt_fee.isNullOrEmpty() || data.total_fee.toBigDecimalWithScale().compareTo(data.receipt_fee.toBigDecimalWithScale()) == 0) {
            "0"
        } else {
            (data.total_fee.toBigDecimalWithScale() - data.receipt_fee.toBigDecimalWithScale()).toPlainString().fen2yuan()
        }
    }
    // Runs even when flowList is null or empty, committing the bean unchanged.
    PaymentCommitService.insertPayFlowAndDiscount(bean, callback = FinishPayResultAction(this))
}
