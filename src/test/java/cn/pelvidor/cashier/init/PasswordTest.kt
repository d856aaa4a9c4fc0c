/*
 * Robolectric tests of password flows. The first resets a forgotten password with an SMS code from
 * the login screen. The second changes the password on UpdatePswActivity while signed in. The
 * third covers a mismatched new password and a wrong old one. Results are checked on the server's
 * account record, whose md5 field holds the stored hash, and on InitCache and the next started
 * activity.
 */
package cn.pelvidor.cashier.init

import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.ext.md5
import cn.pelvidor.cashier.init.pkg.net.repository.login
import cn.pelvidor.cashier.init.pkg.ui.login.LoginActivity
import cn.pelvidor.cashier.init.pkg.ui.login.UpdatePswActivity
import cn.pelvidor.cashier.init.pkg.viewmodel.LoginForgetViewModel
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.router.TheRouterPath
import com.airbnb.mvrx.withState
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.SaasEndpoints

class PasswordTest : InitTestBase() {

    @Test
    fun forgottenPasswordIsResetWithAnSmsCode() {
        val a = openLogin()
        a.click(R.id.tv_forget_password)
        a.type(R.id.et_phone, "13800000001")
        a.click(R.id.tv_get_code)
        // The server keeps the code before it answers; the reset token comes in that answer and reaches the screen's state off the
        // main thread, and 修改 sends the token the state holds then.
        val forget = (a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        until { SaasEndpoints.smsCodes.containsKey("13800000001") && withState(forget.vm<LoginForgetViewModel>()) { it.token.isNotEmpty() } }
        a.type(R.id.et_code, SaasEndpoints.smsCodes["13800000001"]!!)
        a.type(R.id.et_password, "654321")
        a.type(R.id.et_password_again, "654320")
        // While the two new passwords differ, the change button stays disabled.
        assertFalse(a.requireViewById<View>(R.id.tv_change).isEnabled)
        a.type(R.id.et_password_again, "654321")
        a.click(R.id.tv_change)
        until { SaasEndpoints.accounts[0].md5 == "654321".md5() }
        // tv_login showing again means the flow has returned to the login screen.
        until { a.findViewById<View>(R.id.tv_login) != null }
    }

    /** A session as after login. */
    private fun signIn() {
        // Logs in through the repository call with the same arguments the other tests use. It
        // stores the returned token, so later requests count as signed in.
        InitCache.token = runBlocking { login(1536, "demo" to "123456".md5()).await() }.data!!.loginToken!!
    }

    @Test
    fun changedPasswordLogsOut() {
        signIn()
        // Navigating by route records the intent the screen would be started with, and
        // buildActivity then runs that intent.
        TheRouter.build(TheRouterPath.CHANGE_PSW_ACTIVITY).navigation(app)
        val a = Robolectric.buildActivity(UpdatePswActivity::class.java, nextStarted()).setup().get()
        a.type(R.id.tv_org_psw, "123456")
        a.type(R.id.et_new_psw, "abcdef")
        a.type(R.id.et_confirm_psw, "abcdef")
        a.click(R.id.tv_change)
        until { a.isFinishing }
        assertEquals("abcdef".md5(), SaasEndpoints.accounts[0].md5)
        // A successful change clears loginInfo and starts the login screen.
        until { InitCache.loginInfo == null && nextStarted()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun mismatchedOrWrongOldPasswordChangesNothing() {
        signIn()
        val a = Robolectric.buildActivity(UpdatePswActivity::class.java).setup().get()
        a.type(R.id.tv_org_psw, "123456")
        a.type(R.id.et_new_psw, "abcdef")
        a.type(R.id.et_confirm_psw, "abcdeg")
        a.click(R.id.tv_change)
        // The mismatch is caught with no polling, right after the click.
        assertEquals(a.getString(cn.pelvidor.lib.common.R.string.common_mimabuyizhiqqr), toast())
        a.type(R.id.tv_org_psw, "111111")
        a.type(R.id.et_confirm_psw, "abcdef")
        // The second click comes right after the first. Resetting the click time keeps it from
        // being dropped as a double click.
        resetClicks()
        a.click(R.id.tv_change)
        until { toast() == "原密码错误" }
        // The server record still holds the old password's hash, and the screen stays open.
        assertEquals("123456".md5(), SaasEndpoints.accounts[0].md5)
        assertFalse(a.isFinishing)
    }
}
