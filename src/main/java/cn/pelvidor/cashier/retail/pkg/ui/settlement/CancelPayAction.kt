/*
 * Cancels a pending pay-result query: it stops both polling queries and marks the activity
 * cancelled. Then, in a lifecycle-bound scope, it commits the pay flow with the argument "0" and
 * finishes the screen from the commit callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.lib.common.abcp.InvokerController
import cn.pelvidor.lib.common.abcp.impl.VoicePlayInvokeImpl
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.extension.finishCancelPay
import cn.pelvidor.lib.common.network.bean.PayMode

import com.drake.net.utils.scopeLife

fun cancelPayAction(activity: PayResultQueryActivity) {
    //取消查询
    activity.viewModel.cancelQuery()
    activity.memberPayViewModel.cancelUnionPayQuery()
    activity.isCancelled = true
    activity.scopeLife {
        // With no pay data, nothing is committed and the activity is not finished.
        activity.payData?.let {
            /**
             * 如果是付款码需要记录交易流水信息
             */
            val payMode = it.flowList?.firstOrNull()
            // Only a barcode first flow takes the terminal trace and time, and null view-model
            // values leave its fields as they were.
            if (payMode?.mode == PayMode.BARCODE) {
                activity.viewModel.terminalTrace?.let { trace ->
                    payMode.terminalTrace = trace
                }
                activity.viewModel.terminalTime?.let { trace ->
                    payMode.terminalTime = trace
                }
            }
            PaymentCommitService.insertPayFlowAndDiscount(
                it, "0"
            ) {
                // The cancel voice prompt plays only on N8 devices.
                if (isN8()) {
                    InvokerController.instance.invoke(VoicePlayInvokeImpl(VoicePlayInvokeImpl.VoiceMode.Cancel))
                }
                activity.finishCancelPay()
            }
        }
    }
}
