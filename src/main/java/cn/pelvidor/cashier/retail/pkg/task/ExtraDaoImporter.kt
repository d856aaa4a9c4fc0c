/*
 * Imports product extra rows. Each CSV row from the given file is mapped by column position onto
 * an XProductExtra, and the resulting list goes to the DAO along with the full-import flag.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductExtra

class ExtraDaoImporter(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductExtraDao()
        // Cells are read by index, and a null cell becomes an empty string. Every row must
        // therefore have at least 28 cells, because indexing past the row's size would fail.
        val list = worker.processCSV(filePath) {
            XProductExtra().apply {
                version = it[0] ?: ""
                id = it[1] ?: ""
                tenantId = it[2] ?: ""
                createUser = it[3] ?: ""
                createDate = it[4] ?: ""
                modifyUser = it[5] ?: ""
                modifyDate = it[6] ?: ""
                storeId = it[7] ?: ""
                productId = it[8] ?: ""
                specId = it[9] ?: ""
                expireDays = it[10] ?: ""
                productionDate = it[11] ?: ""
                earlyWarning = it[12] ?: ""
                allowDecimal = it[13] ?: ""
                expire = it[14] ?: ""
                batchFlag = it[15] ?: ""
                productArea = it[16] ?: ""
                pNumber = it[17] ?: ""
                goodsSpec = it[18] ?: ""
                goodsUnitId = it[19] ?: ""
                barcodeLabel = it[20] ?: ""
                dataStatus = it[21] ?: ""
                source = it[22] ?: ""
                expireType = it[23] ?: ""
                timePriceFlag = it[24] ?: ""
                packageType = it[25] ?: ""
                goodsWeight = it[26] ?: ""
                goodsWeightUnitId = it[27] ?: ""
                // Columns 28 and 29 are optional. With exactly 28 cells, both overSellFlag and
                // specType keep the entity's defaults. With 29 cells, only specType keeps its
                // default.
                if (it.size > 28) {
                    overSellFlag = it[28] ?: ""
                }
                if (it.size > 29) {
                    specType = it[29] ?: ""
                }
            }
        }
        // isFull is passed through unchanged, so the DAO decides how existing rows are treated.
        dao.insertAll(isFull, list)
    }
}
