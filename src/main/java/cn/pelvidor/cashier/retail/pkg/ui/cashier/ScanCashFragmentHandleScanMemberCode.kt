/*
 * Passes a scanned member code to handleScanMemberCodeResult, together with the child fragment
 * manager and two callbacks.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

internal fun ScanCashFragment.handleScanMemberCode(scanCode: String) {
    handleScanMemberCodeResult(childFragmentManager,
        scanCode,
        {
            // The first callback hands the value it receives to handleScanResult.
            handleScanResult(it)
        },
        {
            // The second callback ignores any result and starts uploadOrder.
            uploadOrder()
        })
}
