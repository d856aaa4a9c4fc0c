/*
 * Callback that logs that storage has finished and then finishes the settlement activity with its
 * pay result.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.finishPayResult

internal class LogAndFinishPayResultAction(private val activity: SettlementHomeActivity):()->Unit {

    override fun invoke() {

        logD("入库完成，返回上一层页面")

        activity.finishPayResult()
    }

}
