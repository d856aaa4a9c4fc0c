/*
 * Loads product barcode rows from a CSV file: each row becomes one XProductCode, and the batch
 * goes to the code DAO with the isFull flag.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCode

class ProductCodeImport(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductCodeDao()
        val codes = worker.processCSV(filePath) { fields ->
            XProductCode().apply {
                // Columns are read by fixed position, indexes 0 to 13, so the file's column order
                // decides each property, and a null field becomes an empty string.
                version = fields[0] ?: ""
                id = fields[1] ?: ""
                tenantId = fields[2] ?: ""
                createUser = fields[3] ?: ""
                createDate = fields[4] ?: ""
                modifyUser = fields[5] ?: ""
                modifyDate = fields[6] ?: ""
                storeId = fields[7] ?: ""
                productId = fields[8] ?: ""
                specId = fields[9] ?: ""
                barCode = fields[10] ?: ""
                memo = fields[11] ?: ""
                dataStatus = fields[12] ?: ""
                source = fields[13] ?: ""
            }
        }
        dao.insertAll(isFull, codes)
    }
}
