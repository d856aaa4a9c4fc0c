/*
 * Robolectric login tests that involve more than one account record. One picks a user after a
 * "chain" login offers two. The other logs in under a merchant that differs from the last saved
 * one. Each test drives the login screen through the InitTestBase helpers against the test server
 * and then checks InitCache.
 */
package cn.pelvidor.cashier.init

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.init.pkg.R
import cn.pelvidor.cashier.init.pkg.db.InitDataBase
import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.lib.common.mmkv.InitCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountsTest : InitTestBase() {

    @Test
    fun severalAccountsLogInAgainWithTheChosenOne() {
        val a = openLogin()
        a.type(R.id.et_account, "chain")
        a.type(R.id.et_password, "123456")
        a.click(R.id.tv_login)
        // The "chain" login shows a list of two users, and the test waits until both rows exist
        // before it picks one.
        until { a.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 2 }
        // Holder 1 is the second row. The asserts below expect that row's user u3 and store S3001.
        a.requireViewById<RecyclerView>(R.id.rv).holder(1)!!.itemView.requireViewById<View>(R.id.item).performClick()
        until { a.isFinishing }
        assertEquals(home, nextStarted()!!.component!!.className)
        val info = InitCache.loginInfo!!
        assertEquals("u3", info.userId)
        assertEquals("S3001", info.storeId)
        assertEquals(info.loginToken, InitCache.token)
    }

    @Test
    fun anotherMerchantThanTheLastAsksAndClearsTheOldCache() {
        // A saved account under merchant M9999001 makes the next login a switch of merchant, which
        // brings up the confirmation dialog.
        runBlocking { InitDataBase.getDatabase().accountDao().insert(Account().apply { accountNo = "old"; merchantNo = "M9999001"; storeId = "S1"; lastLoginTime = 1 }) }
        InitCache.accessTerminalToken = "old"
        val a = openLogin()
        // The screen fills in the last account, read from Room off the main thread; typing before that lands would be overwritten.
        until { a.text(R.id.et_account) == "old" }
        a.type(R.id.et_account, "demo")
        a.type(R.id.et_password, "123456")
        a.click(R.id.tv_login)
        until { a.findViewById<View>(R.id.tv_content) != null && a.text(R.id.tv_content).startsWith("上次登录商户：") }
        assertEquals("确定切换新商户吗？", a.text(R.id.tv_title))
        assertTrue(!a.text(R.id.tv_content).contains("M9999001"))
        a.click(R.id.tv_confirm)
        until { a.isFinishing }
        // Confirming the switch clears the old cache, so the terminal token set before the login
        // is gone.
        assertNull(InitCache.accessTerminalToken)
        assertEquals("M1001", InitCache.loginInfo!!.merchantNo)
    }
}
