/*
 * Turns each CSV row of the file at filePath into an XProductBrand by copying seventeen positional
 * columns into fields, then hands the whole list and the isFull flag to the brand DAO's insertAll.
 * Missing cells become empty strings, so every field is non-null.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductBrand

class ProductBrandRegistry(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductBrandDao()
        val list = worker.processCSV(filePath) { parts ->
            XProductBrand().apply {
                // 这里的 parts[0] 是 version，应该存入 version 字段
                // 这里的 parts[1] 是 id，存入 id 字段
                version = parts[0] ?: ""
                id = parts[1] ?: ""
                // From here on each column maps to a field purely by position, so reordering the
                // CSV columns shifts every field that follows.
                tenantId = parts[2] ?: ""
                createUser =parts[3] ?: ""
                createDate =parts[4] ?: ""
                modifyUser =parts[5] ?: ""
                modifyDate =parts[6] ?: ""
                storeId =parts[7] ?: ""
                pbName = parts[8] ?: ""
                pbCode = parts[9] ?: ""
                mnemonicCode =parts[10] ?: ""
                builtIn=parts[11] ?: ""
                returnRate=parts[12] ?: ""
                pbNumber =parts[13] ?: ""
                memo=parts[14] ?: ""
                dataStatus = parts[15] ?: ""
                source = parts[16] ?: ""
            }
        }
        dao.insertAll(isFull, list)
    }
}
