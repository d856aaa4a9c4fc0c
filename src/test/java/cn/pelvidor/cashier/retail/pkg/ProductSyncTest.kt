package cn.pelvidor.cashier.retail.pkg

import androidx.work.WorkInfo
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubserver.RetailDataEndpoints

class ProductSyncTest : RetailDataTestBase() {

    @Test
    fun fullSyncFillsTablesThenAnIncrementMergesTheDelta() {
        RetailDataEndpoints.changeStock("p2", 18.0)
        // A product row the server sends with columns missing is skipped, the rest is imported.
        RetailDataEndpoints.extraRows["Product"] = mutableListOf(listOf("1", "p9", "M1001"))
        ProductWorker.startAllTask(app)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("PRODUCT_TASK"))
        io {
            assertEquals("矿泉水", db.xProductDao().findByPid("p1")?.pName)
            assertEquals("5.50", db.xProductStoreRelationDao().findByPid("p2")?.salePrice)
            assertEquals(50.0, db.xProductInventoryDao().queryStockBeanBySpecId("p1-s", "p1")!!.invNum, 0.0)
            // The full inventory file is an hour old; this hour's file brings the change.
            assertEquals(18.0, db.xProductInventoryDao().queryStockBeanBySpecId("p2-s", "p2")!!.invNum, 0.0)
            assertNull(runCatching { db.xProductDao().findByPid("p9") }.getOrNull())
        }
        RetailDataEndpoints.change(RetailDataEndpoints.products.first { it.id == "p1" }.apply { name = "苏打水"; price = "2.50" })
        val v = RetailDataEndpoints.latestVersion()
        // What the push hands on: per table, the oldest and latest version of its delta file. The
        // store prices' delta starts after what the app holds: it asks for an increment from its own.
        ProductWorker.startIncrementTask(app, """[{"downloadDataTagName":"Product","fileName":"","minVersion":"101","latestVersion":"$v"},{"downloadDataTagName":"StoreProduct","fileName":"","minVersion":"$v","latestVersion":"$v"}]""")
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("PRODUCT_TASK", 2))
        io {
            assertEquals("苏打水", db.xProductDao().findByPid("p1")?.pName)
            assertEquals("2.50", db.xProductStoreRelationDao().findByPid("p1")?.salePrice)
        }
    }
}
