/*
 * Tests InitService's token refresh, obtained through TheRouter, against the test server. A
 * session is made by logging in through the repository call. A refresh replaces the login token
 * and the FC token and leaves loginInfo as it was. A refused refresh clears the session and starts
 * LoginActivity.
 */
package cn.pelvidor.cashier.init

import cn.pelvidor.cashier.init.pkg.ext.md5
import cn.pelvidor.cashier.init.pkg.net.repository.login
import cn.pelvidor.cashier.init.pkg.ui.login.LoginActivity
import cn.pelvidor.init.export.InitService
import cn.pelvidor.lib.common.mmkv.InitCache
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SessionTest : InitTestBase() {
    private val service get() = TheRouter.get(InitService::class.java)!!

    @Test
    fun tokensAreRefreshed() {
        val data = runBlocking { login(1536, "demo" to "123456".md5()).await() }.data!!
        InitCache.token = data.loginToken!!
        InitCache.loginInfo = data
        runBlocking { service.refreshToken(); service.refreshFCToken() }
        assertNotEquals(data.loginToken, InitCache.token)
        assertNotEquals("", InitCache.fcToken)
        // The new token is the live one: a second refresh takes it.
        val second = InitCache.token
        runBlocking { service.refreshToken() }
        assertNotEquals(second, InitCache.token)
        assertEquals(data, InitCache.loginInfo)
    }

    @Test
    fun refusedRefreshLogsOut() {
        // The server does not accept this token, so the refresh fails.
        InitCache.token = "expired"
        InitCache.loginInfo = runBlocking { login(1536, "demo" to "123456".md5()).await() }.data
        runBlocking { service.refreshToken() }
        // Idled so that anything the refusal posted to the main looper has run before the checks.
        idle()
        assertNull(InitCache.loginInfo)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
