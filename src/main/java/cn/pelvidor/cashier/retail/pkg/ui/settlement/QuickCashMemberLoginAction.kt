/*
 * Refreshes the order and then opens member login, with QuickCashMemberPayAction as the follow-up
 * action.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

class QuickCashMemberLoginAction(private val activity: QuickCashActivity) {
    suspend operator fun invoke() {
        // 1.更新订单信息
        activity.updateOrderItem()
        // 2.跳转到会员登录页面
        activity.goLoginMember(QuickCashMemberPayAction(activity))
    }
}
