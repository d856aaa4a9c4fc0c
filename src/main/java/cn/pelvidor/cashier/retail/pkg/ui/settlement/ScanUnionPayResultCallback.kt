/*
 * Posts a scan pay result into the view model's payResult LiveData; postValue may be called from
 * background threads.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.network.bean.PayResult

internal class ScanUnionPayResultCallback(
    private val activity: PayResultQueryActivity,
) : (PayResult) -> Unit {
    override fun invoke(payResult: PayResult) {
        activity.viewModel.payResult.postValue(payResult)
    }
}
