package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ext.loginOutMember
import cn.pelvidor.lib.base.log.logI

/** Handle member scan pay success and log out the member session. */
internal class MemberScanPaySuccessCallback(
    private val sessionId: String,
    private val onPaySuccess: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        logI("[MemberPay] 支付流水入库完成")
        // The logout runs before onPaySuccess. Reordering these steps changes what state the
        // callback sees.
        loginOutMember(sessionId)
        logI("[MemberPay] 会员已退出登录")
        onPaySuccess?.invoke()
        logI("[MemberPay] ====== 盲扫会员码支付流程结束 ======")
    }
}
