/*
 * Reacts to a member lookup result on the registration screen. A stopped member gets a tip. An
 * active member is bound to the fragment's checkout session, and the page then closes. Binding
 * goes through checkMemberAdjusted on the child fragment manager, which is told whether the
 * session already holds an order adjustment. The callback clears that adjustment before logging
 * the member in.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.loginInMember
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberRegisterViewModel
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.finishActivityOk
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack

internal class LoadDataMemberInfo(
    private val viewModel: MemberRegisterViewModel,
    private val memberRegisterFragment: MemberRegisterFragment
) {
    operator fun invoke(memberInfo: MemberInfo?) {
        // A null lookup result leaves the screen unchanged, with no tip or log.
        if (memberInfo == null) return
        logI("查询到会员信息: memberStatus=${memberInfo.memberStatus}")
        // Status 1 is an active member; any other status is treated as stopped
        if (memberInfo.memberStatus != 1) {
            logI("会员已停用，提示用户")
            viewModel.string(R.string.common_member_stop_tip).toastBlack()
        } else {
            logI("会员正常，绑定订单会话并关闭页面")
            memberRegisterFragment.apply {
                // The flag is true only when a matching session exists with a non-null
                // orderAdjustment. A missing session or null state counts as false.
                childFragmentManager.checkMemberAdjusted(
                    CheckoutSessionManager.find(checkoutSessionId)?.state?.value?.orderAdjustment != null,
                    {
                        // If no session matches checkoutSessionId, the ?. call skips the clearing
                        // and login still runs.
                        CheckoutSessionManager.find(checkoutSessionId)?.updateOrderAdjustment(null, null)
                        // The page closes with an OK result only if loginInMember returns true;
                        // otherwise it stays open.
                        if (memberInfo.loginInMember(checkoutSessionId)) {
                            finishActivityOk()
                        }
                    }
                )
            }
        }
    }
}
