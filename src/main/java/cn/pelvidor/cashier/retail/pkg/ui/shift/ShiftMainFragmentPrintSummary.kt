/*
 * Calls goPrint with the first two flags set and the last three cleared.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

 internal suspend inline fun ShiftMainFragment.printSummary() {
    goPrint(
        true,
        true,
        false,
        false,
        false
    )
}
