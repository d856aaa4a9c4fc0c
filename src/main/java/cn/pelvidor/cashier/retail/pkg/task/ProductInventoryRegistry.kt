/*
 * Loads an inventory CSV into XProductInventory rows for the inventory DAO. Unless isFull, the
 * mapper returns null for any row whose locally stored version is equal or newer, comparing the
 * two versions as numbers.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory

class ProductInventoryRegistry(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductInventoryDao()

        val list = worker.processCSV(filePath) { parts ->
            // 非全量时，跳过本地版本不低于云端版本的记录
            val shouldSkip = if (isFull) {
                false
            } else {
                val dao = worker.db.xProductInventoryDao()
                // The lookup is by specId (column 4), then productId (column 3). A missing or
                // non-numeric local version reads as 0, so local 5 against cloud 5 is skipped and
                // cloud 7 is inserted.
                val localVer = dao.getVersionById(parts[4] ?: "", parts[3] ?: "")?.toLongOrNull() ?: 0L
                val cloudVer = parts[0]?.toLongOrNull() ?: 0L
                localVer >= cloudVer
            }

            if (shouldSkip) null else {
                XProductInventory().apply {
                    version = parts[0] ?: ""
                    tenantId = parts[1] ?: ""
                    storeId = parts[2] ?: ""
                    productId = parts[3] ?: ""
                    specId = parts[4] ?: ""
                    // Missing or non-numeric amounts become 0.0.
                    invNum = parts[5]?.toDoubleOrNull() ?: 0.0
                    avgPurchasePrice = parts[6]?.toDoubleOrNull() ?: 0.0
                    lastPurchasePrice = parts[7]?.toDoubleOrNull() ?: 0.0
                    dataStatus = parts[8] ?: ""
                }
            }
        }

        dao.insertAll(isFull, list)
    }
}
