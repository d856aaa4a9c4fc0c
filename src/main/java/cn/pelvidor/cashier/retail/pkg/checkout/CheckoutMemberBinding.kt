/*
 * Binds member login state to one checkout session by id, resolving the session again on every
 * access, so once the manager no longer finds it, reads yield null and writes do nothing. login
 * checks the member status and the session, stores the member, then broadcasts a login status
 * event that carries the session id. logout clears the member and broadcasts an event that carries
 * only the session id. The companion helpers compare two members, or match one member against a
 * single identifier string.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.drake.channel.sendEvent

/**
 * 会话绑定的会员操作句柄：持有 sessionId，所有读写都回到
 * `CheckoutSessionManager.find(sessionId)`。
 */
class CheckoutMemberBinding(val sessionId: String) {

    /**
     * No session reference is kept, so a removed session is seen on the very next access.
     */
    private val session: CheckoutSession?
        get() = CheckoutSessionManager.find(sessionId)

    /**
     * Assigning this updates the session directly, without the status check, log or event that
     * login performs.
     */
    var member: MemberInfo?
        get() = session?.state?.value?.member
        set(value) {
            session?.updateMember(value)
        }

    fun isLoginMember(): Boolean = member != null

    fun login(
        info: MemberInfo?,
        isQuickCash: Boolean = false,
        isUpdateGoods: Boolean = true
    ): Boolean {
        if (info == null) return false
        // Only memberStatus 1 may log in; any other value shows a toast and returns false before
        // the session is touched.
        if (info.memberStatus != 1) {
            toastBlack("该会员已停用，无法登录")
            return false
        }
        val target = session
        if (target == null) {
            PromotionLog.w("会员登录会话失效 sessionId=$sessionId", tag = "CheckoutMember")
            toastBlack("订单会话已失效，请重新登录会员")
            return false
        }
        target.updateMember(info)
        PromotionLog.d("绑定订单会员 sessionId=$sessionId, orderNo=${target.state.value.orderNo}", "CheckoutMember")
        // The event's memberInfo is read back from session state after the update, not taken from
        // the argument.
        sendEvent(
            AppEvent.MemberLoginStatusChangeEvent(
                memberInfo = target.state.value.member,
                isQuickCash = isQuickCash,
                isUpdateGoods = isUpdateGoods,
                sessionId = sessionId
            )
        )
        return true
    }

    fun logout() {
        val target = session ?: return
        // Returns early when no member is bound, so a repeated logout sends no second event.
        if (target.state.value.member == null) return
        target.updateMember(null)
        PromotionLog.d("退出订单会员 sessionId=$sessionId, orderNo=${target.state.value.orderNo}", "CheckoutMember")
        sendEvent(
            AppEvent.MemberLoginStatusChangeEvent(
                sessionId = sessionId
            )
        )
    }

    fun logoutWithWarning() {
        val target = session ?: return
        target.logoutMemberWithWarning()
    }

    fun openMemberDiscountWithWarning() {
        val target = session ?: return
        target.openMemberDiscountWithWarning()
    }

    fun openMemberDiscount(isOpen: Boolean) {
        session?.updateMemberOpenDiscount(isOpen)
    }

    fun isSameMember(info: MemberInfo?): Boolean = sameMember(member, info)

    fun isSameMember(identifier: String?): Boolean = matches(member, identifier)

    fun hasMemberPointsDeduction(): Boolean {
        val memberInfo = member ?: return false
        // Both scorePaid and scoreAmtPaid must convert to a positive number; a zero or negative
        // value in either gives false.
        return memberInfo.scorePaid.toSafeBigDecimal().signum() > 0 &&
            memberInfo.scoreAmtPaid.toSafeBigDecimal().signum() > 0
    }

    companion object {
        fun sameMember(first: MemberInfo?, second: MemberInfo?): Boolean {
            if (first == null || second == null) return false
            // Checks run in order: ids when both are non-blank, then member numbers when both are
            // non-blank, then phone. For example, id "A" against a blank id, with both memberNo
            // "M1", gives true.
            return when {
                !first.id.isNullOrBlank() && !second.id.isNullOrBlank() -> first.id == second.id
                !first.memberNo.isNullOrBlank() && !second.memberNo.isNullOrBlank() -> first.memberNo == second.memberNo
                !first.phone.isNullOrBlank() -> first.phone == second.phone
                else -> false
            }
        }

        fun matches(member: MemberInfo?, identifier: String?): Boolean {
            if (member == null || identifier.isNullOrBlank()) return false
            // True when the identifier equals the member's id, memberNo or memberCardNo; phone is
            // not checked here.
            return identifier == member.id ||
                identifier == member.memberNo ||
                identifier == member.memberCardNo
        }
    }
}
