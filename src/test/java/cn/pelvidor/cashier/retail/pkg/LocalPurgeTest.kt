/*
 * Tests how DeleteTaskWorker purges old local data, awaited through the work named
 * PRODUCT_DELETE_WORK. Old rows go only in certain states. Products with status 99 are removed.
 * Orders with local status 3 are removed along with their flows. Shift logs with shift status 1
 * are removed along with their payment and goods rows. Newer rows and rows in other states stay.
 */
package cn.pelvidor.cashier.retail.pkg

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftFlow
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftItem
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.cashier.retail.pkg.task.DeleteTaskWorker
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalPurgeTest : RetailDataTestBase() {

    @Test
    fun purgesDeletedProductsUploadedOrdersAndClosedShiftsPastTheirAge() {
        val old = "2020-01-01 00:00:00"
        io {
            // Of the three products, only "gone" is both status 99 and old. "new" carries a
            // far-future date, and "live" has another status.
            db.xProductDao().insert(listOf(XProduct().apply { id = "gone"; pStatus = "99"; modifyDate = old }, XProduct().apply { id = "new"; pStatus = "99"; modifyDate = "2999-01-01 00:00:00" }, XProduct().apply { id = "live"; pStatus = "1"; modifyDate = old }))
            // Only an uploaded order ("3") goes, with its flows; one still waiting stays.
            listOf("3" to "O1", "2" to "O2").forEach { (s, no) ->
                db.xOrderDao().insert(XOrder().apply { orderNo = no; localStatus = s; modifyDate = old })
                db.xOrderFlowDao().insert(XOrderFlow().apply { orderNo = no })
            }
            // S1 is closed with status 1. S2 has the same end time but no status, so age alone
            // does not remove it.
            db.xShiftLogDao().insert(listOf(XShiftLog().apply { shiftNo = "S1"; shiftStatus = "1"; endTime = "1500000000000" }, XShiftLog().apply { shiftNo = "S2"; endTime = "1500000000000" }))
        }
        DeleteTaskWorker.startDeleteTask(app)
        awaitWork("PRODUCT_DELETE_WORK")
        io {
            // Read with a raw query ordered by id, so the surviving rows compare as a sorted list.
            assertEquals(listOf("live", "new"), db.query("SELECT id FROM pos_product ORDER BY id", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } })
            assertEquals(listOf(0, 1), listOf("O1", "O2").map { db.xOrderFlowDao().findByOrderNo(it).size })
            assertEquals(listOf(null, "S2"), listOf("S1", "S2").map { db.xShiftLogDao().getShiftLogByShiftNo(it)?.shiftNo })
        }
    }

    @Test
    fun purgedShiftTakesItsPaymentAndGoodsRowsWithIt() {
        io {
            // Rows stamped as the handover writes them: epoch millis, long past.
            db.xShiftLogDao().insert(XShiftLog().apply { shiftNo = "S1"; shiftStatus = "1"; endTime = "1500000000000" })
            db.xShiftFlowDao().insert(XShiftFlow().apply { id = "F1"; shiftNo = "S1"; createDate = "1500000000000" })
            db.xShiftItemDao().insert(XShiftItem().apply { id = "I1"; shiftNo = "S1"; createDate = "1500000000000" })
        }
        DeleteTaskWorker.startDeleteTask(app)
        awaitWork("PRODUCT_DELETE_WORK")
        io { assertEquals(listOf(0, 0), listOf(db.xShiftFlowDao().getShiftFlowsByShiftNo("S1").size, db.xShiftItemDao().getShiftItemsByShiftNo("S1").size)) }
    }
}
