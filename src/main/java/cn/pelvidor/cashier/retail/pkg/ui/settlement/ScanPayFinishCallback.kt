/*
 * A callback for the end of the payment flow. It marks the activity as paying and then calls
 * finishPayResult on it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.finishPayResult

/**
 * 处理支付流程结束回调。
 *
 * @param activity 收银结算页 Activity。
 */
internal class ScanPayFinishCallback(
    private val activity: SettlementHomeActivity,
) : () -> Unit {

    override fun invoke() {
        activity.isPaying = true
        activity.finishPayResult()
    }
}
