/*
 * Puts a login into InitCache whose tokens are encrypted by the local enc helper, then checks that
 * AESUtils decrypts them back. The login token keys the pos and terminal tokens; the decrypted pos
 * token in turn keys the access terminal token and IoT data. Any failure yields an empty string
 * rather than an exception.
 */
package cn.pelvidor.lib.common.utils

import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.Response4Login
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AESUtilsTest {
    // The key-value store may outlive a test: leave no login behind.
    @After
    fun logout() = InitCache.clear()

    /**
     * 8 filler characters, then a 16-character IV and a 16-character key; only the last 32
     * characters are used.
     */
    private val loginToken = "xxxxxxxx" + "iv-iv-iv-iv-iv-1" + "key-key-key-key1"
    /**
     * 3 + 16 + 16 = 35 characters: once decrypted, this pos token is itself key material.
     */
    private val posPlain = "pos" + "iv-from-postoken" + "key-from-postokn"

    /** AES/CBC with the last 16 characters of [keyToken] as key and the 16 before them as IV. */
    private fun enc(plain: String, keyToken: String): String {
        val n = keyToken.length
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The token needs at least 32 characters, or substring throws.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyToken.substring(n - 16).toByteArray(), "AES"),
            IvParameterSpec(keyToken.substring(n - 32, n - 16).toByteArray()))
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
    }

    /**
     * Tokens are always encrypted with this.loginToken while the stored loginToken may differ,
     * which lets a test make the decryption key mismatch.
     */
    private fun login(loginToken: String = this.loginToken) {
        InitCache.loginInfo = Response4Login(loginToken = loginToken, terminalToken = enc("terminal-token", this.loginToken),
            user_info = Response4Login.UserInfo(posToken = enc(posPlain, this.loginToken)))
    }

    @Test
    fun decryptsPosAndTerminalTokensWithLoginToken() {
        login()
        assertEquals(posPlain, AESUtils.posAccessToken())
        assertEquals("terminal-token", AESUtils.terminalAccessToken())
    }

    @Test
    fun accessTerminalTokenIsKeyedByThePosToken() {
        login()
        // Once accessTerminalToken is set, terminalAccessToken decrypts it with the pos token; set
        // back to empty, the result is "" rather than the terminal token.
        InitCache.accessTerminalToken = enc("access-token", posPlain)
        assertEquals("access-token", AESUtils.terminalAccessToken())
        assertEquals("iot-data", AESUtils.aesIotDecrypt(enc("iot-data", posPlain)))
        assertNull(AESUtils.aesIotDecrypt(null))
        InitCache.accessTerminalToken = ""
        assertEquals("", AESUtils.terminalAccessToken())
    }

    @Test
    fun failuresGiveEmptyTokens() {
        // The last 16 characters differ, so the key is wrong and decryption fails.
        login("yyyyyyyy" + "iv-iv-iv-iv-iv-1" + "key-key-key-key2")
        assertEquals("", AESUtils.posAccessToken())
        // 31 characters are one short of the 32 that key and IV need.
        login(loginToken.takeLast(31))
        assertEquals("", AESUtils.terminalAccessToken())
        InitCache.loginInfo = null
        assertEquals("", AESUtils.posAccessToken())
        // An Int argument is rejected with IllegalArgumentException.
        assertEquals(IllegalArgumentException::class.java, runCatching { AESUtils.aesDecrypt(2) }.exceptionOrNull()?.javaClass)
    }
}
