/*
 * Opens the member detail screen for the member in the current checkout state.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity

/**
 * 打开会员详情事件处理类。
 * 实现Function0接口。
 */
internal class OpenMemberDetailAction(private val activity: SettlementHomeActivity) : () -> Unit {
    /**
     * 处理打开会员详情事件。
     */
    override fun invoke() { // 点击打开会员详情
        // A missing state, member or id yields an empty string instead of null.
        val memberId = activity.viewModel.getCheckoutState()?.member?.id ?: ""
        MemberCommonActivity.startDetail(activity, memberId)
    }
}
