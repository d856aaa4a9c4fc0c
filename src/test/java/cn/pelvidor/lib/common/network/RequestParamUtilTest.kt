/*
 * Checks the request map from ApiTool.requestMap and the signature
 * RequestParamUtil.alphabetOrderSign computes over it, using login fields placed in InitCache,
 * which is cleared after each test.
 */
package cn.pelvidor.lib.common.network

import cn.pelvidor.lib.common.base.ApiTool
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.Response4Login
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestParamUtilTest {
    // The key-value store may outlive a test: leave no login behind.
    @After
    fun logout() = InitCache.clear()

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signsRequestMapAsTheRepositoriesDo() {
        // These login fields become terminal_no, user_id and pos_no in the map.
        InitCache.loginInfo = Response4Login(terminalNo = "T1", userId = "U1", user_info = Response4Login.UserInfo(posNo = "P1"))
        val data = ApiTool.requestMap("{\"id\":\"7\"}")
        data["key_sign"] = RequestParamUtil.alphabetOrderSign(data, "tok")
        val trace = data["trace_no"] as String
        assertTrue(trace, Regex("[0-9a-f]{32}").matches(trace))
        // The signature is the MD5 of every entry sorted by key as key=value joined by &, with
        // access_token appended last rather than sorted in.
        assertEquals(
            md5("api_ver=100&data={\"id\":\"7\"}&pos_no=P1&sign_type=4&terminal_no=T1&trace_no=$trace&user_id=U1&access_token=tok"),
            data["key_sign"]
        )
    }

    @Test
    fun skipsNullsAndSortsKeysByCodePoint() {
        val a = ApiTool.requestMap(apiVer = "200")
        val b = ApiTool.requestMap()
        assertEquals("200", a["api_ver"])
        assertEquals(null, a["data"])
        // Each call makes a fresh trace_no.
        assertNotEquals(a["trace_no"], b["trace_no"])
        // The null "c" is skipped; "B" sorts before "a" because upper-case letters have lower code
        // points, and an empty token still appends "access_token=".
        assertEquals(md5("B=2&a=x&access_token="), RequestParamUtil.alphabetOrderSign(mapOf("a" to "x", "c" to null, "B" to 2), ""))
    }
}
