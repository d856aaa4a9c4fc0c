/*
 * Callback that posts each PayResult to the view model's payResult; LiveData postValue allows
 * off-main-thread calls.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.network.bean.PayResult

class ScanUnionPayPostResult(private val activity: CombinePayResultQueryActivity) :
    (PayResult) -> Unit {
    override fun invoke(it: PayResult) {
        activity.viewModel.payResult.postValue(it)
    }
}
