/*
 * Starts the increment flow for one product type. It logs the starting version, then passes
 * retryRequest the fetch step, the result handler that downloads and parses files, and two failure
 * loggers.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.task.ProductWorker.ProductType
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.retryRequest
import kotlinx.coroutines.CoroutineScope

/*
 * @description: 下载增量文件task
 */
class IncrementDownloadLauncher(
    private val type: ProductType,
    private val version: String?,
    private val worker: ProductWorker,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutineScope parameter is not used by this body.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        logI("${type.label} 準備請求服務端生成增量包 初始版本號:${version}")
        retryRequest(
            FetchIncrementTask(version, type),
            ProcessIncrementResult(type, worker),
            OnUrlFailureLogger(type),
            OnRetryFailureLogger(type)
        )
    }
}
