/*
 * Keeps a process-wide registry of checkout sessions, keyed by random UUID and held in opening
 * order, and routes member, payment, notice and pricing-refresh requests to the matching sessions.
 * Every public method is synchronized on the object, so the map is only read or changed under that
 * lock. Opening a session serializes the current order to JSON when its order number matches. It
 * also wires the session's callbacks to OrderManager and to app events carrying its sessionId.
 * Order-number requests reach a single session through findByOrderNo, while member updates and
 * refreshes reach every registered session.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.entity.ActivityBean
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.log.PromotionLog
import com.drake.channel.sendEvent
import com.google.gson.Gson
import java.util.UUID

private const val PROMOTION_TAG = "CheckoutSession"

object CheckoutSessionManager {
    /**
     * The linked map keeps opening order, which decides which session findByOrderNo returns when
     * two sessions share an order number.
     */
    private val sessions = linkedMapOf<String, CheckoutSession>()

    @Synchronized
    fun openCashierSession(orderNo: String, member: MemberInfo?): CheckoutSession {
        val sessionId = UUID.randomUUID().toString()
        PromotionLog.d(
            "打开收银算价会话 orderNo=$orderNo, sessionId=$sessionId, hasMember=${member != null}",
            PROMOTION_TAG
        )
        // Only the order currently held by OrderManager is serialized, and only if its orderNo
        // matches; otherwise orderJson is an empty string.
        val orderDetail = OrderManager.xOrder?.takeIf { it.orderNo == orderNo }
        val session = CheckoutSession(
            sessionId = sessionId,
            orderNo = orderNo,
            member = member,
            orderJson = orderDetail?.let { Gson().toJson(it) }.orEmpty(),
            replaceOrderDraft = { snapshot -> OrderManager.replaceOrderDraft(orderNo, snapshot) },
            notifyMemberChanged = {
                PromotionLog.d("通知会话会员变更 sessionId=$sessionId", PROMOTION_TAG)
                sendEvent(AppEvent.MemberLoginStatusChangeEvent(sessionId = sessionId))
            },
            notifyMemberDiscountChanged = {
                PromotionLog.d("通知会话会员优惠开关变更 sessionId=$sessionId", PROMOTION_TAG)
                sendEvent(AppEvent.MemberDiscountStatusChangeEvent(sessionId = sessionId))
            }
        )
        // A fresh UUID per call means reopening the same order registers a second session rather
        // than replacing the first.
        sessions[sessionId] = session
        return session
    }

    @Synchronized
    fun find(sessionId: String): CheckoutSession? = sessions[sessionId]

    @Synchronized
    fun findByOrderNo(orderNo: String): CheckoutSession? {
        return sessions.values.firstOrNull { it.state.value.orderNo == orderNo }
    }

    @Synchronized
    fun updateMemberAccounts(
        identifier: String?,
        transform: (MemberInfo) -> MemberInfo
    ) {
        // Null or blank identifiers are rejected up front, so no session's member is matched
        // against them.
        if (identifier.isNullOrBlank()) {
            PromotionLog.w("会员标识为空，跳过会话会员账户更新", tag = PROMOTION_TAG)
            return
        }
        // Sessions without a member, or whose member does not match per CheckoutMemberBinding, are
        // skipped; each match gets transform applied to its current member.
        sessions.values.forEach { session ->
            val member = session.state.value.member ?: return@forEach
            if (!CheckoutMemberBinding.matches(member, identifier)) return@forEach
            session.updateMember(transform(member))
            PromotionLog.d("更新会话会员账户 orderNo=${session.state.value.orderNo}", PROMOTION_TAG)
        }
    }

    @Synchronized
    fun closeAll() {
        // Each session is closed before the map is cleared.
        sessions.values.forEach { it.close() }
        sessions.clear()
    }

    @Synchronized
    fun close(sessionId: String) {
        // An unknown id removes nothing and closes nothing.
        sessions.remove(sessionId)?.close()
    }

    @Synchronized
    fun setPaymentActive(orderNo: String, active: Boolean) {
        if (orderNo.isBlank()) {
            PromotionLog.w("订单号为空，忽略支付状态标记 active=$active", tag = PROMOTION_TAG)
            return
        }
        PromotionLog.d("标记会话支付状态 orderNo=$orderNo, active=$active", PROMOTION_TAG)
        // Only the first session registered for this order number is marked; with no session,
        // nothing changes.
        findByOrderNo(orderNo)?.setPaymentActive(active)
    }

    @Synchronized
    fun claimPromotionEndedNotice(orderNo: String?, noticeId: Long): Boolean {
        val claimed = orderNo?.let { targetOrderNo ->
            findByOrderNo(targetOrderNo)?.claimPromotionEndedNotice(noticeId)
        }
        // Null covers both a null orderNo and an order with no session, and both return false;
        // otherwise the session's own answer is returned.
        if (claimed == null) {
            PromotionLog.w("领取活动结束提示失败：订单无对应会话 orderNo=$orderNo, noticeId=$noticeId", tag = PROMOTION_TAG)
            return false
        }
        PromotionLog.d("领取活动结束提示 orderNo=$orderNo, noticeId=$noticeId, claimed=$claimed", PROMOTION_TAG)
        return claimed
    }

    @Synchronized
    fun refreshAllPricing() {
        PromotionLog.d("刷新全部算价会话 count=${sessions.size}", PROMOTION_TAG)
        sessions.values.forEach { it.refreshPricing() }
    }

    @Synchronized
    fun refreshAllPricingAfterPromotionChanged(previousActivities: Map<String, ActivityBean> = emptyMap()) {
        PromotionLog.d("促销活动变更，刷新全部算价会话 count=${sessions.size}, previousActivities=${previousActivities.size}", PROMOTION_TAG)
        sessions.values.forEach { it.refreshPricingForPromotionChange(previousActivities) }
    }
}
