/*
 * Receives the scope and any throwable, ignores both, and resets member auto-pay only if the
 * shared flag is still false.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import com.drake.net.scope.AndroidScope

import kotlin.jvm.internal.Ref

internal class MemberAutoPayFinallyHandler(
    private val paymentFlowHandled: Ref.BooleanRef,
    private val activity: SettlementHomeActivity,
) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable?) {
        // The flag is a shared Ref, so writes made elsewhere after construction decide this check.
        if (!paymentFlowHandled.element) {
            activity.resetMemberAutoPay()
        }
    }
}
