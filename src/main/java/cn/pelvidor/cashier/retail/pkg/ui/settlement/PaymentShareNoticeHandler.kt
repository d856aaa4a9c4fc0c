/*
 * Handles a tap on a payment row's help element by logging it and, only when the row's mode
 * carries the share pay sign, showing a NoticeDialog over the activity that explains share
 * payment.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import com.drake.brv.BindingAdapter

internal class PaymentShareNoticeHandler(
    private val adapter: BindingAdapter,
    private val activity: SettlementHomeActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        logD("[结算]-点击支付说明")
        val mode = adapter.getModel<CombinePayMode>(holder.layoutPosition)
        if (mode.pmSign == PayMode.SHARE.pmSign) {
            // The dialog's single button dismisses it.
            NoticeDialog("分享支付", "商家下单后可使用微信/支付宝扫二维码，将待支付订单分享给顾客。商家后续可在【订单】中查看收款状态。", "我知道了" to { dismiss() })
                .show(activity.supportFragmentManager)
        }
    }
}
