/*
 * Parses a JSON array of increment entries and starts a worker increment job, from minimum to
 * latest version, for each entry whose tag maps to a product type. The new jobs replace the
 * worker's task list, and the call suspends until all of them finish.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.iot.ProductIncrInfo
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker.ProductType
import cn.pelvidor.lib.common.utils.GsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/*
 * @description: IOT增量下载
 */
class PerformIncrementTask(
    private val incrementInfo: String,
    private val worker: ProductWorker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val latestJobs = mutableListOf<Job>()
        val iotIncrTasks = GsonHelper.fromJsonToList(incrementInfo, Array<ProductIncrInfo>::class.java)
        iotIncrTasks.forEach { incrTask ->
            val type = ProductType.formLabel(incrTask.downloadDataTagName)
            // Entries whose tag maps to no type are skipped.
            type?.run {
                val task = worker.startIncrementTask(coroutineScope, this, incrTask.minVersion, incrTask.latestVersion)
                latestJobs.add(task)
            }
        }
        worker.tasks.clear()
        worker.tasks.addAll(latestJobs)
        worker.tasks.joinAll()
    }
}
