package cn.pelvidor.cashier.retail.pkg

import cn.pelvidor.cashier.retail.pkg.net.bean.AutoUnBoxingReq
import cn.pelvidor.cashier.retail.pkg.net.bean.AutoUnBoxingRes
import cn.pelvidor.cashier.retail.pkg.net.bean.StockResp
import cn.pelvidor.cashier.retail.pkg.net.repository.DbDownloadRepo
import cn.pelvidor.cashier.retail.pkg.net.repository.stock.StockCommonRepo
import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode
import org.junit.Assert.assertEquals
import org.junit.Test

class RetailReposTest : RetailDataTestBase() {

    @Test
    fun screensFetchStockUnboxAndPayModes() = io {
        // Each request is awaited before the next starts, so the three run one after another on
        // the IO dispatcher.
        kotlinx.coroutines.coroutineScope {
            // The stock of p1-s arrives as the string 50.0, the same 50 that the unboxing check
            // below counts on.
            assertEquals("50.0", StockCommonRepo().getBatchInventory(listOf("p1-s")).await().data<List<StockResp>>()!!.single().invQuantity)
            // 60 wanted, 50 in stock: one box of 12 is opened.
            assertEquals("1", StockCommonRepo().autoUnboxing(AutoUnBoxingReq("p1", "p1-s", "60")).await().data<AutoUnBoxingRes>()!!.masterReduceNum)
            // The list is compared in order, so the pay modes must come back in this order.
            assertEquals(listOf("01", "02", "03", "04", "06"), with(DbDownloadRepo()) { downloadPayMode() }.await().data<List<XPayMode>>()!!.map { it.pmSign })
        }
    }
}
