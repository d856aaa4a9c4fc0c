/*
 * Imports store-product price relations. Each CSV row from the file is mapped by column position
 * onto an XProductStoreRelation, and the list is stored through the DAO with the full-import flag.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation

class StoreRelationDaoImporter(private val worker: ProductWorker) :
    ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductStoreRelationDao()
        val list = worker.processCSV(filePath) {
            XProductStoreRelation().apply {
                version = it[0] ?: ""
                id = it[1] ?: ""
                tenantId = it[2] ?: ""
                createUser = it[3] ?: ""
                createDate = it[4] ?: ""
                modifyUser = it[5] ?: ""
                modifyDate = it[6] ?: ""
                storeId = it[7] ?: ""
                storeScope = it[8] ?: ""
                productId = it[9] ?: ""
                specId = it[10] ?: ""
                storeProductKey = it[11] ?: ""
                // A null price cell defaults to "0", whereas a null text cell defaults to an empty
                // string.
                purPrice = it[12] ?: "0"
                salePrice = it[13] ?: "0"
                // VIP and mall prices are normalised. A null or non-numeric cell yields null,
                // while a numeric one is rewritten in plain form, so "1.50E+1" becomes "15.0".
                vipPrice = it[14]?.toBigDecimalOrNull()?.toPlainString()
                postPrice = it[15] ?: "0"
                batchPrice = it[16] ?: "0"
                otherPrice = it[17] ?: "0"
                mallSalePrice = it[18]?.toBigDecimalOrNull()?.toPlainString()
                mallVipPrice = it[19]?.toBigDecimalOrNull()?.toPlainString()
                profitRate = it[20] ?: ""
                spStatus = it[21] ?: ""
                abandonedTime = it[22] ?: ""
                needAdjust = it[23] ?: ""
                batch = it[24] ?: ""
                lyRate = it[25] ?: ""
                memo = it[26] ?: ""
                source = it[27] ?: ""
                // Column 28 is optional. Without it, showNumber keeps the entity's default instead
                // of "0".
                if (it.size > 28) {
                    showNumber = it[28] ?: "0"
                }
            }
        }
        dao.insertAll(isFull, list)
    }
}
