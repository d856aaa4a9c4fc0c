/*
 * Callable with no state of its own that resets the activity's member auto-pay when invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

internal class MemberAutoPayResetAction(
    private val activity: SettlementHomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.resetMemberAutoPay()
    }
}
