/*
 * Suspend function object that asks the server for an increment package for one product type and
 * version, then awaits the response.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.net.bean.Response4Task
import cn.pelvidor.cashier.retail.pkg.net.repository.task
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker.ProductType
import cn.pelvidor.lib.base.BaseResponse2

/*
 * @description: 获取增量下载地址
 */
class FetchIncrementTask(
    private val version: String?,
    private val type: ProductType,
) : suspend () -> BaseResponse2<Response4Task> {
    override suspend fun invoke(): BaseResponse2<Response4Task> {
        // A null version is sent as an empty string.
        return task(version.orEmpty(), type.label).await()
    }
}
