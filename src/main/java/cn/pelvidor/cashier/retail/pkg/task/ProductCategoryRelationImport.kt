/*
 * Loads product-to-category relation rows from a CSV file into the database: each row's fields
 * become one XProductCategoryRelation, and the whole batch goes to the relation DAO in one call
 * with the isFull flag.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation

class ProductCategoryRelationImport(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductCategoryRelationDao()
        val relations = worker.processCSV(filePath) { fields ->
            XProductCategoryRelation().apply {
                // Fields map by fixed position, indexes 0 to 11, and a null field becomes an empty
                // string rather than null.
                version = fields[0] ?: ""
                id = fields[1] ?: ""
                tenantId = fields[2] ?: ""
                createUser = fields[3] ?: ""
                createDate = fields[4] ?: ""
                modifyUser = fields[5] ?: ""
                modifyDate = fields[6] ?: ""
                storeId = fields[7] ?: ""
                categoryId = fields[8] ?: ""
                productId = fields[9] ?: ""
                specId = fields[10] ?: ""
                dataStatus = fields[11] ?: ""
            }
        }
        dao.insertAll(isFull, relations)
    }
}
