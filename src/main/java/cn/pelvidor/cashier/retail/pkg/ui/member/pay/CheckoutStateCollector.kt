/*
 * Drives the member pay screen from checkout session state. Emissions are acted on only while
 * pricing is READY; any other status is ignored. In the READY case it first sets the
 * member-discount switch and then syncs the fragment's order from the session.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutStateCollector(private val fragment: MemberPayFragment) : FlowCollector<CheckoutSessionState> {
    override suspend fun emit(value: CheckoutSessionState) {
        if (value.pricingStatus == CheckoutPricingStatus.READY) {
            // A missing member leaves the switch unchecked.
            fragment.binding.sbMemberDiscount.isChecked = (value.member?.isOpenMemberDiscount ?: false)
            // with(fragment) puts the fragment in scope as a receiver so that syncOrderFromSession
            // can run on the state.
            with(fragment) { value.syncOrderFromSession() }
        }
    }
}
