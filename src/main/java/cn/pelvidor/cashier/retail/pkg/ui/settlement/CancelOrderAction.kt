/*
 * Cancels a combined-payment result query: both pending queries stop and the activity is flagged
 * cancelled before anything is saved, then the first barcode flow takes the query's terminal trace
 * and time, flows and discounts are inserted without printing, and the callback finishes the
 * cancelled pay.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.lib.common.abcp.InvokerController
import cn.pelvidor.lib.common.abcp.impl.VoicePlayInvokeImpl
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.extension.finishCancelPay
import cn.pelvidor.lib.common.network.bean.PayMode
import com.drake.net.utils.scopeLife

class CancelOrderAction(
    private val activity: CombinePayResultQueryActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.cancelQuery()
        activity.memberPayViewModel.cancelUnionPayQuery()
        activity.isCancelled = true
        activity.scopeLife {
            // With no payData nothing is inserted and the activity is never finished.
            activity.payData?.apply {
                // 更新扫码支付流水的终端流水号和时间
                flowList?.firstOrNull { it.mode == PayMode.BARCODE }?.apply {
                    // Null query values leave the flow's existing trace or time untouched.
                    activity.viewModel.terminalTrace?.let { terminalTrace = it }
                    activity.viewModel.terminalTime?.let { terminalTime = it }
                }
                // 插入支付流水和折扣，第三个参数取默认值
                PaymentCommitService.insertPayFlowAndDiscount(this, "0", print = false) {
                    if (isN8()) {
                        InvokerController.instance.invoke(VoicePlayInvokeImpl(VoicePlayInvokeImpl.VoiceMode.Cancel))
                    }
                    activity.finishCancelPay()
                }
            }
        }
    }
}
