/*
 * Callback that does nothing; usable wherever a member-discount-change notifier is expected.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

internal object NoOpNotifyMemberDiscountChanged : () -> Unit {
    override fun invoke() {
    }
}
