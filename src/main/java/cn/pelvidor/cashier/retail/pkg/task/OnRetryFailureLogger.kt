/*
 * Logs a failure to get the increment address at error level, prefixed with the product label.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.task.ProductWorker.ProductType
import cn.pelvidor.lib.base.log.logE

class OnRetryFailureLogger(
    private val type: ProductType,
) : (String?) -> Unit {
    override fun invoke(e: String?) {
        logE("${type.label} 获取增量地址失败: $e")
    }
}
