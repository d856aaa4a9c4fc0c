/*
 * Robolectric tests of the login screen against the test server. They cover the hidden
 * server-address screen, account login with remember-password, prefilled and deleted saved
 * accounts, a refused password, and SMS code login. Each test opens LoginActivity, types into its
 * fields, clicks and polls with until. It then checks InitCache, the Room account table, the Api
 * URLs or the next started activity.
 */
package cn.pelvidor.cashier.init

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.db.InitDataBase
import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.cashier.init.pkg.ext.md5
import cn.pelvidor.cashier.init.pkg.net.repository.sendSmdCode
import cn.pelvidor.cashier.init.pkg.ui.splash.SplashActivity
import cn.pelvidor.cashier.retail.pkg.R as RR
import cn.pelvidor.cashier.retail.pkg.ui.test.TestUrlConfigActivity
import cn.pelvidor.lib.common.mmkv.HttpUrlCache
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.mmkv.TestUrlConstants
import cn.pelvidor.lib.common.network.api.Api
import java.security.Permission
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.SaasEndpoints

class LoginTest : InitTestBase() {

    @Test
    fun serverAddressScreenStoresAPresetAndTypedAddresses() {
        // A long press on v_back_door starts the server-address screen. Robolectric only records
        // that intent, so the test builds the activity from it.
        openLogin().requireViewById<View>(R.id.v_back_door).performLongClick()
        val open = nextStarted()!!
        assertEquals(TestUrlConfigActivity::class.java.name, open.component!!.className)
        val a = Robolectric.buildActivity(TestUrlConfigActivity::class.java, open).setup().get().also { idle() }
        // tv_right opens a popup of presets. Row 0 is the preset whose pay URL the checks below
        // expect.
        a.click(RR.id.tv_right)
        val rv = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        rv.holder(0)!!.itemView.performClick() // "测试"
        // The host is rewritten, so the typed address differs in text from server.url but still
        // reaches the same server. LOGIN_API is then checked against this typed string.
        val typed = server.url.replace("127.0.0.1", "localhost")
        a.type(RR.id.et_login_url, typed)
        // Saving relaunches the app, which ends the process: the test keeps its JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            // Only exiting is refused; every other permission check passes, so the test itself
            // keeps running.
            override fun checkExit(status: Int) = throw SecurityException()
        })
        // The SecurityException shows the click reached the process exit. The manager is removed
        // in finally, so it never outlives this test.
        try { assertThrows(SecurityException::class.java) { a.click(RR.id.tv_confirm) } } finally { System.setSecurityManager(null) }
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(TestUrlConstants.TEST_CONFIG.payUrl, HttpUrlCache.payUrl)
        assertEquals(typed + "/saas/login", Api.LOGIN_API)
        // A real request through the saved address proves the address is used: the server answers
        // 200 and keeps a code for the phone.
        assertEquals(200, runBlocking { sendSmdCode("13800000001").await() }.code)
        assertTrue(SaasEndpoints.smsCodes.containsKey("13800000001"))
    }

    @Test
    fun accountLoginSavesTheSessionAndOpensHome() {
        val a = openLogin()
        a.type(R.id.et_account, "demo")
        a.type(R.id.et_password, "123456")
        // Ticks remember-password; the saved row's isRemember flag is checked below.
        a.click(R.id.cb_remember)
        a.click(R.id.tv_login)
        until { a.isFinishing }
        val next = nextStarted()!!
        assertEquals(home, next.component!!.className)
        assertEquals("shift", next.getStringExtra("fromLogin"))
        val info = InitCache.loginInfo!!
        assertEquals(info.loginToken, InitCache.token)
        assertEquals(info.fcToken, InitCache.fcToken)
        // After login every base URL names the server.
        assertEquals(server.url + "/store/getStoreConfig", Api.QUERY_MONEY_BOX_CONFIG)
        // The account row keeps the MD5 of the password rather than the password, along with the
        // store S2001 that came back from login.
        val saved = runBlocking { InitDataBase.getDatabase().accountDao().findByAccountNo("demo") }!!
        assertEquals("123456".md5(), saved.password)
        assertTrue(saved.isRemember)
        assertEquals("S2001", saved.storeId)
    }

    @Test
    fun savedAccountsArePrefilledPickedAndDeleted() {
        val dao = InitDataBase.getDatabase().accountDao()
        runBlocking {
            dao.insert(Account().apply { accountNo = "chain"; lastLoginTime = 1 })
            // demo has the later lastLoginTime and is the account prefilled. Deleting row 1 below
            // leaves demo as the only row.
            dao.insert(Account().apply { accountNo = "demo"; password = "123456".md5(); isRemember = true; lastLoginTime = 2; merchantNo = "M1001"; storeId = "S2001" })
        }
        val a = openLogin()
        until { a.text(R.id.et_account) == "demo" }
        assertEquals("••••••", a.text(R.id.et_password))
        a.click(R.id.iv_more)
        val rv = shadowOf(app).latestPopupWindow.contentView.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        rv.holder(1)!!.itemView.requireViewById<View>(R.id.iv_close).performClick()
        until { runBlocking { dao.findAllAccounts() }.size == 1 }
        // The remembered password logs in as it is.
        a.click(R.id.tv_login)
        until { a.isFinishing }
        assertEquals("demo", InitCache.loginInfo!!.accountName)
    }

    @Test
    fun emptyOrWrongPasswordDoesNotLogIn() {
        val a = openLogin()
        a.type(R.id.et_account, "demo")
        // With an account but no password, the login button stays disabled.
        assertFalse(a.requireViewById<View>(R.id.tv_login).isEnabled)
        a.type(R.id.et_password, "654321")
        a.click(R.id.tv_login)
        // 654321 is not demo's password. The refusal arrives as this toast, and nothing is cached
        // and no screen is started.
        until { toast() == "账号或密码错误" }
        assertNull(InitCache.loginInfo)
        assertNull(nextStarted())
    }

    @Test
    fun smsLoginSendsACodeAndCountsDown() {
        val a = openLogin()
        a.click(R.id.tv_sms)
        a.type(R.id.et_phone, "13800000001")
        a.click(R.id.tv_get_code)
        // Waits both for the 60-second countdown label and for the server to have stored the code
        // that the next step types in.
        until { a.text(R.id.tv_get_code) == "60s重新发送" && SaasEndpoints.smsCodes.containsKey("13800000001") }
        a.type(R.id.et_code, SaasEndpoints.smsCodes["13800000001"]!!)
        a.click(R.id.tv_login)
        until { a.isFinishing }
        // The SMS login for this phone resolves to user u1.
        assertEquals("u1", InitCache.loginInfo!!.userId)
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val a = openLogin()
        a.click(R.id.tv_sms)
        a.type(R.id.et_phone, "13800000001")
        a.click(R.id.tv_get_code)
        until { SaasEndpoints.smsCodes.containsKey("13800000001") }
        a.type(R.id.et_code, "12345")
        a.click(R.id.tv_login)
        // The typed code 12345 is refused with this toast, and no session is saved.
        until { toast() == "验证码错误" }
        assertNull(InitCache.loginInfo)
    }
}
