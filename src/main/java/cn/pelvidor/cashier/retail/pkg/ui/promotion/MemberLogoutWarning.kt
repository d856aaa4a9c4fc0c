/*
 * Shows a member-logout warning dialog while the owner is at least STARTED, whenever the checkout
 * state carries a MEMBER_LOGOUT pre-hit activity. The extension filters the state stream and
 * passes each match on; the private helper checks the fragment manager and session before building
 * the dialog. The dialog callback logs the member out on continue, and the dismiss handler reports
 * the choice back to the session.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHitType
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.lib.base.log.PromotionLog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private const val TAG = "MemberLogoutWarning"

/**
 * 在当前 LifecycleOwner 下观察 [CheckoutSessionState.preHitActivity]，
 * 监听到 [CheckoutPreHitType.MEMBER_LOGOUT] 预警时自动展示会员退出预警弹窗，弹窗关闭后调用 [CheckoutSession.resolvePreHitWarning]。
 *
 * 调用方无需各自实现类型判定和弹窗展示，只需调用本方法即可。
 *
 * @param state            Checkout 状态 Flow
 * @param fragmentManager  展示弹窗所用的 FragmentManager
 */
fun LifecycleOwner.observeMemberLogoutWarning(
    state: Flow<CheckoutSessionState>,
    fragmentManager: FragmentManager
) {
    lifecycleScope.launch {
        // Collection stops below STARTED and starts again from scratch on each return, so the
        // dedup below only compares values within one collection.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Pairing with sessionId means the same pre-hit under a different session still counts
            // as a change.
            state
                .map { it.sessionId to it.preHitActivity }
                .distinctUntilChanged()
                .collect { (sessionId, preHitActivity) ->
                    if (preHitActivity?.type != CheckoutPreHitType.MEMBER_LOGOUT) return@collect

                    showMemberLogoutWarning(
                        sessionId = sessionId,
                        preHit = preHitActivity,
                        fragmentManager = fragmentManager
                    )
                }
        }
    }
}

private fun showMemberLogoutWarning(
    sessionId: String,
    preHit: CheckoutPreHit,
    fragmentManager: FragmentManager
) {
    // Returns without showing the dialog and without calling resolvePreHitWarning.
    if (fragmentManager.isStateSaved) {
        PromotionLog.d("[Member] 页面状态已保存，暂不展示退出会员预警 sessionId=$sessionId", TAG)
        return
    }

    val session = CheckoutSessionManager.find(sessionId)
    if (session == null) {
        PromotionLog.w("[Member] 退出会员预警会话已失效，忽略 sessionId=$sessionId", tag = TAG)
        return
    }

    PromotionLog.d(
        "[Member] 退出会员将导致活动失效，展示预警 sessionId=$sessionId, activityIds=${preHit.activities.map { it.activityId }}",
        TAG
    )

    // Set by the callback and read on dismiss; it stays false if the dialog closes without a
    // callback, so the session then receives false.
    var confirmed = false
    val dialog = PromotionWarningDialog.newInstance(chooseMember = false)
    dialog.setListData(preHit.activities)
    dialog.setOnCallback { isContinue ->
        confirmed = isContinue
        if (isContinue) {
            CheckoutMemberBinding(sessionId).logout()
        }
    }
    dialog.onDismiss = {
        session.resolvePreHitWarning(confirmed)
    }
    dialog.show(fragmentManager)
}
