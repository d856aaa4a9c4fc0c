/*
 * Imports unit rows. UnitRowParser maps each CSV row, and the parsed list is stored through the
 * DAO with the full-import flag.
 */
package cn.pelvidor.cashier.retail.pkg.task

class UnitDaoImporter(private val worker: ProductWorker) : ProductWorker.SuspendFunction {
    override suspend fun execute(isFull: Boolean, filePath: String) {
        val dao = worker.db.xProductUnitDao()
        val list = worker.processCSV(filePath, UnitRowParser())
        dao.insertAll(isFull, list)
    }
}
