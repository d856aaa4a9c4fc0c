/*
 * Finishes a completed shift. It hides the loading indicator, shows a toast, and then either
 * starts printing the shift slip or logs the user out.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.lib.base.BaseApp
import cn.pelvidor.lib.common.extension.toastBlack

import kotlinx.coroutines.CoroutineScope

internal class DoShiftPrintScope(
    private val fragment: ShiftMainFragment,
    private val onlyShift: Boolean,
    private val isPrintProduct: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.hideLoading()
        // When onlyShift is false, printing starts with isPrintProduct followed by false, false,
        // false, true; otherwise the user is logged out with no printing.
        if (!onlyShift) {
            toastBlack(BaseApp.appContext, "交班成功，交班单打印中")
            fragment.goPrint(isPrintProduct, false, false, false, true)
        } else {
            toastBlack(BaseApp.appContext, "交班成功")
            fragment.logout()
        }
    }
}
