/*
 * Runs cash payment for quick checkout. It refreshes the order, builds pre-pay data that puts the
 * whole total into one cash mode, and then takes one of two paths: it pays cash directly, or it
 * sends the payment to the view model's cash union pay, where QuickCashUnionPayCallback handles
 * success.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

/**
 * 现金支付：按缓存设置走直接现金支付或现金聚合支付
 */
class QuickCashCashPayAction(private val activity: QuickCashActivity) {

    /**
     * updateOrderItem is called before getPrePayData, so the pre-pay data is built after the order
     * refresh.
     */
    suspend operator fun invoke() {
        // 1.更新订单数据
        activity.updateOrderItem()
        // 2.直接加入现金支付逻辑
        val prePayBean = activity.getPrePayData(
            CombinePayMode(
                PayMode.CASH,
                PayMode.CASH.payName,
                activity.totalFee,
                pmSign = PayMode.CASH.pmSign
            )
        )
        // The cached isCashAgain flag alone chooses the path; true means direct cash payment.
        if (XCache.isCashAgain) {
            logD("[快速收银]-发起现金支付")
            activity.toCashPay(prePayBean)
        } else {
            logD("[快速收银]-发起现金聚合支付")
            activity.memberPayViewModel
                .executeCashUnionPay(
                    PayMode.CASH.pmSign,
                    prePayBean, QuickCashUnionPayCallback(activity)
                )
        }
    }
}
