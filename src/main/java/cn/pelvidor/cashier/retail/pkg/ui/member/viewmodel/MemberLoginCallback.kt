/*
 * Wraps a member login as a no-argument function: when invoked, it calls loginInMember on the
 * stored member with the session id, and only if that returns true does it notify the optional
 * listener.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ext.loginInMember
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.log.logI

/**
 * 会员登录回调
 */
internal class MemberLoginCallback(
    private val data: MemberInfo,
    private val sessionId: String,
    private val onLoginInSuccess: ((MemberInfo) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (data.loginInMember(sessionId)) {
            onLoginInSuccess?.invoke(data)
            logI("[MemberPay] 会员登录成功回调已执行")
        }
    }
}
