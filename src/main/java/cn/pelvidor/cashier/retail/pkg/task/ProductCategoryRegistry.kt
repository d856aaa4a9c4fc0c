/*
 * Reads a category CSV at filePath and maps each row by column position to an XProductCategory,
 * storing null cells as empty strings. It then passes the list and the isFull flag to the category
 * DAO's insertAll.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory

class ProductCategoryRegistry(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductCategoryDao()

        val list = worker.processCSV(filePath) { p ->
            XProductCategory().apply {
                version = p[0] ?: ""
                id = p[1] ?: ""
                tenantId = p[2] ?: ""
                createUser = p[3] ?: ""
                createDate = p[4] ?: ""
                modifyUser = p[5] ?: ""
                modifyDate = p[6] ?: ""
                storeId = p[7] ?: ""
                parentId = p[8] ?: ""
                categoryPath = p[9] ?: ""
                pcName = p[10] ?: ""
                pcNo = p[11] ?: ""
                pcLevel = p[12] ?: ""
                returnRate = p[13] ?: ""
                english = p[14] ?: ""
                showNumber = p[15] ?: ""
                memo = p[16] ?: ""
                source = p[17] ?: ""
                dataStatus = p[19] ?: ""
                // Only rows with more than 20 columns fill pcType, builtIn and logo from columns
                // 20 to 22. Shorter rows leave those fields at the entity's initial values.
                if (p.size > 20) {
                    pcType = p[20] ?: ""
                    builtIn = p[21] ?: ""
                    logo = p[22] ?: ""
                }
            }
        }

        dao.insertAll(isFull, list)
    }
}
