/*
 * Passes each scanned code string straight to the activity's handleScannedPayment.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

internal class ScanCodeHandler(
    private val activity: SettlementHomeActivity
) : (String) -> Unit {
    override fun invoke(scanCode: String) {
        activity.handleScannedPayment(scanCode)
    }
}
