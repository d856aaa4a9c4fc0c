/*
 * Turns each row produced by the worker's CSV processing into an XProduct and passes the whole
 * list to the product DAO in one insertAll call, with isFull forwarded unchanged. Row values are
 * nullable, and each null becomes an empty string, so no field set here is left null.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct

class ProductDaoExecutor(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductDao()
        // The lambda maps one row by fixed position, so every row must hold at least 34 entries
        // (indexes 0 to 33) or the indexing fails.
        val list = worker.processCSV(filePath) {
            val entity = XProduct()
            entity.version = it[0] ?: ""
            entity.id = it[1] ?: ""
            entity.tenantId = it[2] ?: ""
            entity.createUser = it[3] ?: ""
            entity.createDate = it[4] ?: ""
            entity.modifyUser = it[5] ?: ""
            entity.modifyDate = it[6] ?: ""
            entity.storeId = it[7] ?: ""
            entity.pName = it[8] ?: ""
            entity.shortName = it[9] ?: ""
            entity.english = it[10] ?: ""
            entity.barCode = it[11] ?: ""
            entity.subNo = it[12] ?: ""
            entity.mnemonicCode = it[13] ?: ""
            entity.steelyardCode = it[14] ?: ""
            entity.categoryId = it[15] ?: ""
            entity.categoryPath = it[16] ?: ""
            entity.brandId = it[17] ?: ""
            entity.unitId = it[18] ?: ""
            entity.supplierId = it[19] ?: ""
            entity.coverImageAddress = it[20] ?: ""
            entity.pType = it[21] ?: ""
            // Index 22 is not read here; weightWay and every later field come from index 23
            // onward.
            entity.weightWay = it[23] ?: ""
            entity.showNumber = it[24] ?: ""
            entity.pStatus = it[25] ?: ""
            entity.pointValue = it[26] ?: ""
            entity.lyRate = it[27] ?: ""
            entity.purchaseTax = it[28] ?: ""
            entity.saleTax = it[29] ?: ""
            entity.memo = it[30] ?: ""
            entity.specRelationNo = it[31] ?: ""
            entity.source = it[32] ?: ""
            entity.pinyinCode = it[33] ?: ""
            // Index 34 is optional: a 34-entry row leaves slaveProductType at its default, while a
            // 35-entry row sets it.
            if (it.size > 34) {
                entity.slaveProductType = it[34] ?: ""
            }
            entity
        }
        dao.insertAll(isFull, list)
    }
}
