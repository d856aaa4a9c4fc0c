/*
 * A predicate that accepts a checkout state once its pricing status is anything other than
 * CALCULATING.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState

internal class NotCalculatingPredicate : (CheckoutSessionState) -> Boolean {

    override fun invoke(state: CheckoutSessionState): Boolean {
        return state.pricingStatus != CheckoutPricingStatus.CALCULATING
    }
}
