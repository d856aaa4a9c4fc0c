/*
 * Second link of the scan-to-pay chain: when run, it asks MemberPayViewModel to look up the
 * scanned member code and supplies two continuations, the optional login listener and a payment
 * step. The payment step is a new ScanMemberPayAction built on each call from the captured values.
 * It is passed as a reference to its suspend invoke, so payment starts only if the view model
 * calls onNeedPay.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import androidx.fragment.app.FragmentManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.common.network.bean.CombinePayMode

/**
 * 商户必开会员后，续接原盲扫支付流程
 */
internal class ScanMemberLoginAction(
    private val viewModel: MemberPayViewModel,
    private val sessionId: String,
    private val scanCode: String,
    private val allowPayment: Boolean,
    private val fragmentManager: FragmentManager,
    private val loginInMemberSuccess: ((MemberInfo) -> Unit)?,
    private val orderNo: String,
    private val session: CheckoutSession,
    private val paidAmt: String,
    private val payModes: List<CombinePayMode>?,
    private val memberBinding: CheckoutMemberBinding,
    private val discountList: List<DiscountBean>,
    private val remark: String,
    private val onPaySuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // allowPayment is forwarded unchanged; this class never branches on it.
        viewModel.queryScanMemberCode(
            sessionId = sessionId,
            scanCode = scanCode,
            allowPayment = allowPayment,
            fragmentManager = fragmentManager,
            onLoginInSuccess = loginInMemberSuccess,
            onNeedPay = ScanMemberPayAction(
                orderNo = orderNo,
                session = session,
                fragmentManager = fragmentManager,
                paidAmt = paidAmt,
                payModes = payModes,
                memberBinding = memberBinding,
                discountList = discountList,
                remark = remark,
                viewModel = viewModel,
                sessionId = sessionId,
                onPaySuccess = onPaySuccess
            )::invoke
        )
    }
}
