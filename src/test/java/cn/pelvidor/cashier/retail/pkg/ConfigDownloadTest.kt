/*
 * Runs the configuration download worker once and checks what it stored. The expected results are
 * five pay modes, one receipt template, the store name, one holiday range and two member levels.
 */
package cn.pelvidor.cashier.retail.pkg

import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.task.ConfigureDownloadWorker
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigDownloadTest : RetailDataTestBase() {

    @Test
    fun downloadsPayModesTemplatesStoreInfoHolidaysAndMemberLevels() {
        ConfigureDownloadWorker.downloadPayMode(app)
        // The work is awaited by tag, with the worker's class name as that tag.
        awaitWork(ConfigureDownloadWorker::class.java.name, byTag = true)
        io {
            assertEquals(listOf("01", "02", "03", "04", "06"), db.xPayModeDao().loadAll().map { it.pmSign }.sorted())
            assertEquals(listOf("收银小票"), db.xPrintTemplateDao().loadAll("1").map { it.templateName })
        }
        assertEquals("一号店", XCache.storeName)
        assertEquals("2027-01-01 00:00:00", XCache.getHolidayTimeRanges().single().startTime)
        // Levels are kept in the server's order, numbered by position.
        assertEquals(listOf(0, 1), MemberCache.getMemberLevelList().map { it.sort })
    }
}
