/*
 * Aggregated QR payment. It awaits the order update before showing the QR pay dialog, so the
 * dialog opens only after the refresh returns.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

///////////////////////////////////////////////////////////////////////
//////////                   快速收银支付执行器                    /////////
///////////////////////////////////////////////////////////////////////

/**
 * 聚合二维码支付逻辑
 */
class QuickCashQrPayAction(private val activity: QuickCashActivity) {
    suspend operator fun invoke() {
        // 1.更新订单状态
        activity.updateOrderItem()
        // 2.显示二维码支付
        activity.showQrPayDialog()
    }
}
