/*
 * Handles the server reply for one product type. For each increment result it downloads the file
 * through the worker, and parses it as CSV only when the download succeeds.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.net.bean.Response4Task
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker.ProductType
import cn.pelvidor.lib.base.log.logI
import kotlinx.coroutines.delay

/*
 * @description: 下载增量文件到缓存地址,下载成功后再解析文件
 */
class ProcessIncrementResult(
    private val type: ProductType,
    private val worker: ProductWorker,
) : suspend (Response4Task?) -> Unit {
    override suspend fun invoke(response: Response4Task?) {
        val incrData = response?.incrDataResult ?: return
        for (incr in incrData) {
            val code = incr.resultCode
            // Only codes 01 and 03 lead to a download; any other code skips that entry.
            if (code != "01" && code != "03") {
                logI("${type.label} 没有增量文件,无需下载")
                continue
            }
            // 状态为03时先等待一秒再下载
            if (code == "03") {
                delay(1000)
            }
            logI("${type.label} 有增量文件, 文件名: ${incr.incrFileName}, 最新版本号: ${incr.latestVersion}, 文件状态: $code")
            // Without a latest version the worker's current time is used, and a missing file name
            // becomes an empty string.
            val success = worker.downloadTask(type,incr.latestVersion ?: worker.currentTime(), incr.incrFileName ?: "")
            if (success) {
                worker.parseCsv(type, incr.incrFileName)
            }
        }
    }
}
