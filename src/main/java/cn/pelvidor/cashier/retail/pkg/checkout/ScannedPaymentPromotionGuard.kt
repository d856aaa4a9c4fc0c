/*
 * Guards a scanner-triggered payment. check returns true only when three things hold: the session
 * is still the one registered under its id, a pay method id is given, and no hit promotion limits
 * payment to other methods. Hits that lack activity details are filled from PromotionCache before
 * that test. On a conflict it opens a dialog and returns false at once. The dialog callback runs
 * later: it rechecks the session and its revision, then drops the conflicting activities and asks
 * the session to recalculate.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import androidx.fragment.app.FragmentManager

import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionWarningDialog
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.extension.toastBlack

/**
 * 扫码枪支付前的支付方式与促销一致性校验。
 *
 * 校验优先级：
 * 1. 检查 CheckoutSession 是否仍指向当前活动订单。
 * 2. 检查扫码支付方式 ID 是否可用。
 * 3. 检查已命中的促销（类型 10 除外）是否限制了当前支付方式。
 * 4. 若存在冲突，弹框让收银员确认后释放冲突活动并重新计算价格。
 *
 * 失败场景和降级逻辑：session 已失效、支付方式 ID 为空或冲突弹框尚未确认时，
 * 必须阻止继续扫码支付；释放冲突活动前必须再次校验 session，避免异步弹框后操作旧订单。
 */

internal object ScannedPaymentPromotionGuard {
    /**
     * 校验方法。
     * 返回 true 表示可以继续扣款。
     */
    fun check(
        session: CheckoutSession,
        payMethodId: String?,
        fragmentManager: FragmentManager
    ): Boolean {
        // One state snapshot is used for every check. The identity test (!==) rejects a missing
        // session and also a different session object registered under the same id.
        val initialState = session.state.value
        if (CheckoutSessionManager.find(initialState.sessionId) !== session) {
            PromotionLog.w("[ScanPay] 订单会话已失效，阻止扣款 sessionId=${initialState.sessionId}", tag = TAG)
            toastBlack("订单会话已失效，请重新进入收银台")
            return false
        }
        if (payMethodId.isNullOrBlank()) {
            PromotionLog.w("[ScanPay] 支付方式ID不可用，阻止扣款 sessionId=${initialState.sessionId}", tag = TAG)
            toastBlack("支付方式不可用，请重新选择支付方式")
            return false
        }
        val allActivities = initialState.hitActivities
            // 类型为 10 的活动不参与拦截
            .filterNot { it.activityType == "10" }
            .map { hit ->
                if (hit.proActivity != null) {
                    hit
                } else {
                    // If the cache has no activity with this id, proActivity stays null, so the
                    // hit can never count as a conflict below.
                    hit.copy(proActivity = PromotionCache.getPromotionActivity().find {
                        it.activityId == hit.activityId
                    })
                }
            }
        // 限制了支付方式且当前支付方式不在允许列表内的活动
        val brokenActivities = allActivities
            .filter { hit ->
                val limitCondition = hit.proActivity?.limitCondition
                val limitPayMethods = limitCondition?.payMethods.orEmpty()
                // Example: payMethods [A, B] with payMethodId C is a conflict. [A, ALL] or an
                // empty list is not. A blank payMethodId never reaches this point.
                limitPayMethods.isNotEmpty() && limitPayMethods.none { it == "ALL" || it == payMethodId }
            }
        if (brokenActivities.isEmpty()) return true

        PromotionLog.w(
            "[ScanPay] 支付方式与促销冲突，阻止扣款 sessionId=${initialState.sessionId} payMethodId=$payMethodId " +
                "activityIds=${brokenActivities.map { it.activityId }}",
            tag = TAG
        )
        PromotionWarningDialog.newPaymentConflictInstance().apply {
            setListData(brokenActivities)
            setOnCallback { confirmed ->
                if (!confirmed) {
                    PromotionLog.d("[ScanPay] 用户取消处理支付冲突，保持当前活动 sessionId=${initialState.sessionId}", TAG)
                    return@setOnCallback
                }
                // 弹框期间订单可能变化，移除冲突活动前再次确认 session 与 revision 未变。
                val currentSession = CheckoutSessionManager.find(initialState.sessionId)
                // A replaced session or a changed revision means brokenActivities came from stale
                // state, so nothing is removed.
                if (currentSession !== session || session.state.value.revision != initialState.revision) {
                    PromotionLog.w("[ScanPay] 弹框期间订单已变化，放弃移除冲突活动 sessionId=${initialState.sessionId}, " +
                        "baseRevision=${initialState.revision}, " +
                        "currentRevision=${session.state.value.revision}", tag = TAG)
                    toastBlack("订单已变化，请重新扫码")
                    return@setOnCallback
                }

                val brokenIds = brokenActivities.mapTo(mutableSetOf()) { it.activityId }
                // Keeps the remaining hits in their original order. Type "10" hits were already
                // dropped from allActivities, so their ids are not in this list.
                val nextPromotionIds = allActivities
                    .filterNot { it.activityId in brokenIds }
                    .map { it.activityId }
                PromotionLog.d("[ScanPay] 移除支付冲突活动并重算 sessionId=${initialState.sessionId}", TAG)
                session.switchPromotionAndRecalculate(nextPromotionIds, false)
                toastBlack("优惠正在重新计算，请完成后重新扫码")
            }
        }.show(fragmentManager)
        // Returned even if the dialog is confirmed later, because the callback only runs once the
        // cashier answers, after this call has ended.
        return false
    }
}

/** ScannedPaymentPromotionGuard 模块内部使用的日志标签。 */
private const val TAG = "ScannedPaymentPromotionGuard"
