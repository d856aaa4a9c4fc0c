/*
 * Accepts a CheckoutPaymentSnapshot and ignores it; usable where an order-draft replacer is
 * expected.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

internal object NoOpReplaceOrderDraft : (CheckoutPaymentSnapshot) -> Unit {
    override fun invoke(snapshot: CheckoutPaymentSnapshot) {
    }
}
