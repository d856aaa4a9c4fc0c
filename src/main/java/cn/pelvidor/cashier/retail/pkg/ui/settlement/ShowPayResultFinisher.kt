/*
 * Callback that first sets the activity's loading state to false, then calls finishPayResult on
 * it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.loading

class ShowPayResultFinisher(private val activity: CombinePayResultQueryActivity) :
    () -> Unit {
    override fun invoke() {
        activity.loading(false)
        activity.finishPayResult()
    }
}
