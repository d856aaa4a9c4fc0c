/*
 * Loads CSV rows that pair a master id and spec with a slave id and spec into XProductContact
 * entities, then hands the batch and the isFull flag to the contact DAO.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductContact

class ProductContactImport(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductContactDao()
        val contacts = worker.processCSV(filePath) { fields ->
            XProductContact().apply {
                // Indexes 0 to 17 are mapped by position, with nulls turned into empty strings.
                version = fields[0] ?: ""
                id = fields[1] ?: ""
                tenantId = fields[2] ?: ""
                createUser = fields[3] ?: ""
                createDate = fields[4] ?: ""
                modifyUser = fields[5] ?: ""
                modifyDate = fields[6] ?: ""
                storeId = fields[7] ?: ""
                masterId = fields[8] ?: ""
                masterSpecId = fields[9] ?: ""
                masterType = fields[10] ?: ""
                slaveId = fields[11] ?: ""
                slaveSpecId = fields[12] ?: ""
                slaveType = fields[13] ?: ""
                slaveNum = fields[14] ?: ""
                memo = fields[15] ?: ""
                dataStatus = fields[16] ?: ""
                source = fields[17] ?: ""
                // The type column is optional.
                if (fields.size > 18) {
                    // A row of 18 fields skips this assignment, so type keeps whatever
                    // XProductContact starts with, while a row of 19 fields fills it from index
                    // 18, with null becoming an empty string.
                    type = fields[18] ?: ""
                }
            }
        }
        dao.insertAll(isFull, contacts)
    }
}
