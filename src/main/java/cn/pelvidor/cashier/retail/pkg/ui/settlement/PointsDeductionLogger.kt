/*
 * Observer for the points-deduction state pair. It only logs the pair as JSON and changes no view.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.toGsonString

/**
 * 积分抵扣日志记录
 */
internal object PointsDeductionLogger : (Pair<Boolean, String?>) -> Unit {

    override fun invoke(it: Pair<Boolean, String?>) {
        logD("pointsDeduction:${it.toGsonString()}")
    }
}
