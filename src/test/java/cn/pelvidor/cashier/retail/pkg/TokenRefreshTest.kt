package cn.pelvidor.cashier.retail.pkg

import android.os.Looper
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkManager
import cn.pelvidor.cashier.retail.pkg.task.RefreshWorker
import cn.pelvidor.lib.common.mmkv.HttpUrlCache
import cn.pelvidor.lib.common.mmkv.InitCache
import com.google.gson.JsonParser
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.time.Duration
import java.util.Base64
import javax.crypto.Cipher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.SaasEndpoints

class TokenRefreshTest : RetailDataTestBase() {

    /** A session on the stand-in server, as a password login opens it: its login token. */
    private fun login(): String {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(SaasEndpoints.publicKey)))
        val password = Base64.getEncoder().encodeToString(Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal(SaasEndpoints.md5("123456").toByteArray()))
        val body = """{"username":"demo","password":"$password","loginType":"1536"}""".toRequestBody("application/json".toMediaType())
        val text = OkHttpClient().newCall(Request.Builder().url(server.url + "/saas/login").post(body).build()).execute().body!!.string()
        return JsonParser.parseString(text).asJsonObject.getAsJsonObject("data").get("loginToken").asString
    }

    @Test
    fun theSixHourlyRefreshRenewsTheLoginToken() {
        HttpUrlCache.loginUrl = server.url
        val token = login().also { InitCache.token = it }
        // WorkManager's clock follows the test's clock, so the 15 minutes can pass.
        val wall = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        WorkManager.initialize(app, Configuration.Builder().setClock { wall + SystemClock.elapsedRealtime() }.build())
        RefreshWorker.startRefreshTask(app)
        // The first refresh comes 15 minutes after the start.
        val end = System.currentTimeMillis() + 20_000
        while (InitCache.token == token) {
            assertTrue("no refresh", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            Thread.sleep(10)
        }
        assertNotEquals("", InitCache.token)
    }
}
