/*
 * Observer for the promotion state pair. It writes the pair as JSON to PromotionLog under the
 * SettlementHome tag and touches no view.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.extension.toGsonString

internal object PromotionDataLogger : (Pair<Boolean, String?>) -> Unit {

    override fun invoke(it: Pair<Boolean, String?>) {
        PromotionLog.d("promotionData:${it.toGsonString()}", "SettlementHome")
    }
}
