/*
 * Maps each CSV row to an XProductImage and stores the whole batch through the product image DAO,
 * with isFull forwarded unchanged. Every null value becomes an empty string.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductImage

class ProductImageDaoExecutor(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductImageDao()
        // Columns are read by fixed position from 0 to 15, so each row needs at least 16 entries,
        // and any extra entries are ignored.
        val list = worker.processCSV(filePath) {
            val entity = XProductImage()
            entity.version = it[0] ?: ""
            entity.id = it[1] ?: ""
            entity.tenantId = it[2] ?: ""
            entity.createUser = it[3] ?: ""
            entity.createDate = it[4] ?: ""
            entity.modifyUser = it[5] ?: ""
            entity.modifyDate = it[6] ?: ""
            entity.storeId = it[7] ?: ""
            entity.brandGroupId = it[8] ?: ""
            entity.productId = it[9] ?: ""
            entity.specId = it[10] ?: ""
            entity.storageAddress = it[11] ?: ""
            entity.imageType = it[12] ?: ""
            entity.memo = it[13] ?: ""
            entity.dataStatus = it[14] ?: ""
            entity.source = it[15] ?: ""
            entity
        }
        dao.insertAll(isFull, list)
    }
}
