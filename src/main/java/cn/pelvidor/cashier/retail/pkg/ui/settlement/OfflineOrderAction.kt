/*
 * Records the current payment as an offline order: it closes the confirm dialog, stops both result
 * queries, disables the add-error-order button and shows loading, fills the first barcode flow
 * from the query, then inserts flows and discounts and finishes the pay result in the callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityCombinePayResultQueryBinding
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.BigDecimalUtils
import com.drake.net.utils.scopeLife

class OfflineOrderAction(
    private val activity: CombinePayResultQueryActivity,
    private val binding: ActivityCombinePayResultQueryBinding
) : () -> Unit {
    override fun invoke() {
        // 关闭对话框
        activity.confirmDialog?.dismiss()

        activity.scopeLife {
            logD("该订单收为离线订单")
            // 取消当前的支付查询
            activity.viewModel.cancelQuery()
            activity.memberPayViewModel.cancelUnionPayQuery()
            // 禁用按钮
            binding.tvAddErrorOrder.isEnabled = false
            // 显示加载动画
            activity.loading(true)
            activity.payData?.apply {
                // 更新扫码支付流水信息
                flowList?.firstOrNull { it.mode == PayMode.BARCODE }?.apply {
                    activity.viewModel.terminalTrace?.let { terminalTrace = it }
                    activity.viewModel.terminalTime?.let { terminalTime = it }
                    activity.viewModel.payResult.value?.out_trade_no?.let { outTradeNo = it }
                    // discAmount becomes total_fee minus receipt_fee of the query result only when
                    // subtract returns non-null, so a null return keeps the existing discount.
                    BigDecimalUtils().subtract(
                        activity.viewModel.payResult.value?.total_fee, activity.viewModel.payResult.value?.receipt_fee
                    )?.let { discAmount = it }
                }
                // 插入支付流水和折扣
                PaymentCommitService.insertPayFlowAndDiscount(this, "0") {
                    // 隐藏加载动画
                    activity.loading(false)
                    // 完成支付结果处理
                    activity.finishPayResult()
                }
            }
        }
    }
}
