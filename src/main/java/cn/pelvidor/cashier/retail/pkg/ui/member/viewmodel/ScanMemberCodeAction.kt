/*
 * Routes a scanned code. A code that BarcodeTypeValidator accepts as a member code starts the
 * member login-then-pay chain, and any other code goes to the caller's fallback handler. The
 * member path runs no query here: it builds a ScanMemberLoginAction holding every order and
 * payment value and hands it to the fragment manager's checkMemberIsOpen as a deferred step.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import androidx.fragment.app.FragmentManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberIsOpen
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.utils.BarcodeTypeValidator

/**
 * All order values are captured at construction; the same paidAmt is later compared with a fresh
 * pricing snapshot in ScanMemberPayAction.
 */
internal class ScanMemberCodeAction(
    private val scanCode: String,
    private val fragmentManager: FragmentManager,
    private val otherScanCode: (String) -> Unit,
    private val viewModel: MemberPayViewModel,
    private val sessionId: String,
    private val allowPayment: Boolean,
    private val loginInMemberSuccess: ((MemberInfo) -> Unit)?,
    private val orderNo: String,
    private val session: CheckoutSession,
    private val paidAmt: String,
    private val payModes: List<CombinePayMode>?,
    private val memberBinding: CheckoutMemberBinding,
    private val discountList: List<DiscountBean>,
    private val remark: String,
    private val onPaySuccess: () -> Unit
) {
    operator fun invoke() {
        if (BarcodeTypeValidator.isMemberCode(scanCode)) {
            fragmentManager.checkMemberIsOpen(
                ScanMemberLoginAction(
                    viewModel = viewModel,
                    sessionId = sessionId,
                    scanCode = scanCode,
                    allowPayment = allowPayment,
                    fragmentManager = fragmentManager,
                    loginInMemberSuccess = loginInMemberSuccess,
                    orderNo = orderNo,
                    session = session,
                    paidAmt = paidAmt,
                    payModes = payModes,
                    memberBinding = memberBinding,
                    discountList = discountList,
                    remark = remark,
                    onPaySuccess = onPaySuccess
                )
            )
        } else {
            // 非会员码，走其他扫码逻辑
            logI("[MemberPay] ====== 非会员码，走其他扫码逻辑 ======")
            // Only the raw code is forwarded; none of the order, member or payment values reach
            // this path.
            otherScanCode(scanCode)
        }
    }
}
