/*
 * Turns the pending payment into an offline order once the operator confirms. It closes the
 * dialog, stops both queries, disables the add-error-order button and shows loading. It then
 * commits the pay flow with "0" and, from the callback, hides loading and finishes the pay-result
 * screen.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityPayResultQueryBinding
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.network.bean.PayMode

import com.drake.net.utils.scopeLife

fun offlineOrderConfirm(
    activity: PayResultQueryActivity,
    binding: ActivityPayResultQueryBinding
) {
    activity.confirmDialog?.dismiss()
    logD("手动确定收为离线订单")
    activity.scopeLife {
        activity.isCancelled = true
        activity.viewModel.cancelQuery()
        activity.memberPayViewModel.cancelUnionPayQuery()
        binding.tvAddErrorOrder.isEnabled = false
        activity.loading(true)
        // If pay data is null, nothing is committed and loading stays shown.
        activity.payData?.let {
            /**
             * 如果是付款码需要记录交易流水信息
             */
            val payMode = it.flowList?.firstOrNull()
            // Barcode flows take the terminal trace and time from the view model when present.
            if (payMode?.mode == PayMode.BARCODE) {
                activity.viewModel.terminalTrace?.let { trace ->
                    payMode.terminalTrace = trace
                }
                activity.viewModel.terminalTime?.let { trace ->
                    payMode.terminalTime = trace
                }
            }
            // For any pay mode, the current pay result's out trade number is copied onto the first
            // flow when both are non-null.
            activity.viewModel.payResult.value?.out_trade_no?.let { outTradeNo ->
                payMode?.outTradeNo = outTradeNo
            }

            PaymentCommitService.insertPayFlowAndDiscount(it, "0") {
                activity.loading(false)
                activity.finishPayResult()
            }
        }
    }
}
