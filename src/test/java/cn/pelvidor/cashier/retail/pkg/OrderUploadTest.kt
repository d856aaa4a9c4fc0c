package cn.pelvidor.cashier.retail.pkg

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.PayEndpoints
import stubserver.RetailDataEndpoints

class OrderUploadTest : RetailDataTestBase() {

    private suspend fun order(no: String, status: String, paid: String, flowPaid: String, pmSign: String = "05") {
        db.xOrderDao().insert(XOrder().apply { orderNo = no; localStatus = status; amt = paid; paidAmt = paid })
        db.xOrderFlowDao().insert(XOrderFlow().apply { orderNo = no; payFlowNo = "T$no"; traceTime = "20261216120000"; this.pmSign = pmSign; paidAmt = flowPaid })
    }

    @Test
    fun unknownOrdersAreCheckedThenWaitingOnesUploaded() {
        io {
            // Paid by scanning while the answer was lost: the pay platform has it as paid.
            order("A1", "0", "10.00", "10.00", pmSign = "01")
            order("A2", "2", "5.00", "5.00")
            // Its pay flows don't add up to what it says was paid: the server refuses it.
            order("A3", "2", "8.00", "3.00")
        }
        PayEndpoints.trades["TA1"] = PayEndpoints.Trade("TA1", "20261216120000", "1000", "010", "OT1", "SUCCESS")
        UploadOrderWorker.startSingleUploadTask(app)
        // Once the run (on WorkManager's threads) has ended it has tried every order, A3 too; A1 and A2 are sent once the stand-in holds them and Room marks them.
        awaitWork("UNIQUE_SINGLE_WORK")
        awaitUploaded("A1", "A2")
        assertEquals(setOf("A1", "A2"), RetailDataEndpoints.orders.keys)
        io {
            assertEquals(listOf("3", "3", "2"), listOf("A1", "A2", "A3").map { db.xOrderDao().findByOrderNo(it).localStatus })
            assertEquals("1", db.xOrderFlowDao().findByOrderNo("A1").single().payStatusCode)
        }
    }

    @Test
    fun anUnknownPayThePlatformNeverGotHoldsNoUploadBack() {
        io {
            // Paid by scanning, but the request never reached the pay platform: it knows no such trade.
            order("B1", "0", "4.00", "4.00", pmSign = "01")
            order("B2", "2", "5.00", "5.00")
        }
        UploadOrderWorker.startSingleUploadTask(app)
        awaitWork("UNIQUE_SINGLE_WORK")
        awaitUploaded("B2")
        io { assertEquals("0", db.xOrderDao().findByOrderNo("B1").localStatus) }
    }
}
