/*
 * Shows a warning dialog listing the affected activities whenever checkout state carries a
 * member-discount-on pre-hit, while the owner is at least STARTED. The observer maps each state to
 * a session id and pre-hit pair, drops consecutive repeats, and passes qualifying pairs to the
 * private show function. That function re-checks the fragment manager and the session, records the
 * dialog's choice in a local flag, and on dismiss passes that flag to the session's
 * resolvePreHitWarning.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHitType
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.lib.base.log.PromotionLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private const val TAG = "MemberDiscountWarning"

/**
 * 监听结算会话中的打开会员优惠预警，展示 [PromotionWarningDialog.newMemberDiscountOnInstance] 弹窗。
 *
 * 以 sessionId 与 preHitActivity 组合去重，相同组合只展示一次。
 */
fun LifecycleOwner.observeMemberDiscountWarning(
    state: Flow<CheckoutSessionState>,
    fragmentManager: FragmentManager,
) {
    lifecycleScope.launch {
        // Each return to STARTED starts a fresh distinctUntilChanged, so a pair the flow emits
        // again after a restart passes through once more.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            state
                .map { it.sessionId to it.preHitActivity }
                .distinctUntilChanged()
                .collect { (sessionId, preHit) ->
                    if (preHit != null && preHit.type == CheckoutPreHitType.MEMBER_DISCOUNT_ON) {
                        showMemberDiscountWarning(sessionId, preHit, fragmentManager)
                    }
                }
        }
    }
}

private fun showMemberDiscountWarning(
    sessionId: String,
    preHit: CheckoutPreHit,
    fragmentManager: FragmentManager,
) {
    // A skipped warning is not queued; it reappears only if a different pair arrives or collection
    // restarts.
    if (fragmentManager.isStateSaved) {
        PromotionLog.d("[Member] 页面状态已保存，暂不展示打开会员优惠预警 sessionId=$sessionId", TAG)
        return
    }
    // The session may have ended between emission and display.
    if (CheckoutSessionManager.find(sessionId) == null) {
        PromotionLog.w("[Member] 打开会员优惠预警会话已失效，忽略 sessionId=$sessionId", tag = TAG)
        return
    }

    PromotionLog.d(
        "[Member] 打开会员优惠将导致活动失效，展示预警 " +
            "sessionId=$sessionId, activityIds=${preHit.activities.map { it.activityId }}",
        TAG
    )
    val dialog = PromotionWarningDialog.newMemberDiscountOnInstance()
    dialog.listData = preHit.activities
    // 记录用户在弹窗中的选择，弹窗关闭时回写到会话
    var confirmed = false
    dialog.onCallback = { element ->
        confirmed = element
    }
    // Looks the session up again because it may have ended while the dialog was open, in which
    // case nothing is resolved.
    dialog.onDismiss = {
        CheckoutSessionManager.find(sessionId)?.resolvePreHitWarning(confirmed)
    }
    dialog.show(fragmentManager)
}
