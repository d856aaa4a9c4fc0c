/*
 * Checks IdWorkerUtils: numeric ids are unique and increasing, and business numbers are a
 * timestamp, a fixed type code, the posNo from InitCache and a counter that rises by one each call
 * and wraps.
 */
package cn.pelvidor.lib.common.utils

import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.Response4Login
import java.text.SimpleDateFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdWorkerUtilsTest {
    // The key-value store may outlive a test: leave no login behind.
    @After
    fun logout() = InitCache.clear()

    private fun assertMatches(pattern: String, text: String) = assertTrue(text, Regex(pattern).matches(text))
    /**
     * A timestamp is only required to lie within 5 s of now.
     */
    private fun assertNow(millis: Long) = assertTrue("$millis", Math.abs(System.currentTimeMillis() - millis) < 5_000)
    /**
     * 12 digits, parsed in the default time zone.
     */
    private fun stamp(text: String) = SimpleDateFormat("yyMMddHHmmss").parse(text)!!.time

    @Test
    fun idsAreUniqueAndIncreasing() {
        // 5000 calls in a tight loop, to catch repeats or a drop within the same millisecond.
        val ids = List(5000) { IdWorkerUtils.nextIdSafe().toLong() }
        assertEquals(ids.size, ids.toSet().size)
        assertEquals(ids, ids.sorted())
    }

    @Test
    fun businessNumbersCarryTimePosNoAndCounters() {
        InitCache.loginInfo = Response4Login(user_info = Response4Login.UserInfo(posNo = "P9"))
        val trace = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.TH)
        // LSTHA, 12 time digits, posNo and a 5-digit counter; characters 5 to 16 are the time.
        assertMatches("LSTHA\\d{12}P9\\d{5}", trace)
        assertNow(stamp(trace.substring(5, 17)))
        val (o1, o2) = List(2) { IdWorkerUtils.generateOrderNo() }
        // Epoch seconds in 10 digits, 203, posNo and a 3-digit counter; the next number is one
        // more modulo 1000, so 999 is followed by 000.
        assertMatches("\\d{10}203P9\\d{3}", o1)
        assertNow(o1.take(10).toLong() * 1000)
        assertEquals((o1.takeLast(3).toInt() + 1) % 1000, o2.takeLast(3).toInt())
        val (p1, p2) = List(2) { IdWorkerUtils.generateProductSaleNo() }
        // 12 time digits, 041, posNo and a 4-digit counter modulo 10000.
        assertMatches("\\d{12}041P9\\d{4}", p1)
        assertNow(stamp(p1.take(12)))
        assertEquals((p1.takeLast(4).toInt() + 1) % 10000, p2.takeLast(4).toInt())
        // Six digits with no leading zero, checked over 50 calls.
        repeat(50) { assertMatches("[1-9]\\d{5}", IdWorkerUtils.generateSixSerialNum()) }
        assertMatches("[0-9a-f]{32}", IdWorkerUtils.traceNo())
    }
}
