/*
 * Starts the periodic refresh worker under a WorkManager that reads Robolectric's clock, then
 * moves the main looper forward one minute at a time until the cached login token changes, and
 * checks that the new token is not empty.
 */
package cn.pelvidor.cashier.retail.pkg

import android.os.Looper
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkManager
import cn.pelvidor.cashier.retail.pkg.task.RefreshWorker
import cn.pelvidor.lib.common.mmkv.InitCache
import java.time.Duration
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TokenRefreshTest : RetailDataTestBase() {

    @Test
    fun theSixHourlyRefreshRenewsTheLoginToken() {
        val token = InitCache.token
        // WorkManager's clock follows the test's clock, so the 15 minutes can pass.
        val wall = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        // Starting from the wall time, the clock moves with each idleFor, so the worker's
        // 15-minute delay passes after about 15 turns of the loop.
        WorkManager.initialize(app, Configuration.Builder().setClock { wall + SystemClock.elapsedRealtime() }.build())
        RefreshWorker.startRefreshTask(app)
        // The first refresh comes 15 minutes after the start.
        val end = System.currentTimeMillis() + 20_000
        while (InitCache.token == token) {
            // Real time bounds the loop: after 20 s with no new token, the test fails.
            assertTrue("no refresh", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            Thread.sleep(10)
        }
        assertNotEquals("", InitCache.token)
    }
}
