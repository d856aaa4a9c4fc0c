/*
 * Maps each CSV row to an XProductSpec, turning null values into empty strings, and passes the
 * list with isFull to the spec DAO's insertAll.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductSpec

class ProductSpecDaoExecutor(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductSpecDao()
        // Only indexes 0 to 9 are read, so a row needs at least 10 entries, and anything beyond
        // them is ignored.
        val list = worker.processCSV(filePath) {
            val entity = XProductSpec()
            entity.version = it[0] ?: ""
            entity.id = it[1] ?: ""
            entity.tenantId = it[2] ?: ""
            entity.createUser = it[3] ?: ""
            entity.createDate = it[4] ?: ""
            entity.modifyUser = it[5] ?: ""
            entity.modifyDate = it[6] ?: ""
            entity.productId = it[7] ?: ""
            entity.psStatus = it[8] ?: ""
            entity.specName = it[9] ?: ""
            entity
        }
        dao.insertAll(isFull, list)
    }
}
