/*
 * A no-argument callback that logs the member out of the current checkout through
 * loginOutMemberWithWarning.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ext.loginOutMemberWithWarning

/**
 * 注销会员事件处理类。
 * 实现Function0接口。
 */
internal class LogoutMemberAction(private val activity: SettlementHomeActivity) : () -> Unit {
    /**
     * 处理注销会员事件。
     */
    override fun invoke() { // 注销会员
        // The logout is scoped by the activity's checkoutSessionId.
        loginOutMemberWithWarning(activity.checkoutSessionId)
    }
}
