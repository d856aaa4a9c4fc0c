/*
 * Decrypts stored tokens with AES in CBC mode, taking the key and IV from the tail of another
 * token. aesDecrypt picks the ciphertext and key source by token type, and for the terminal access
 * token it first decrypts the user token to serve as key source. The two accessor methods wrap it
 * and turn failure into an empty string, while aesIotDecrypt applies the same scheme to any Base64
 * text, keyed by the decrypted user token.
 */
package cn.pelvidor.lib.common.utils

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.mmkv.InitCache
import com.blankj.utilcode.util.EncodeUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    /**
     * 解密token
     * @param tokenType 0:终端 1:用户
     */
    fun aesDecrypt(tokenType: Int): String? {
        logD("AESUtils aesDecrypt tokenType=$tokenType")
        // 1.B 2-获取终端[token]或用户[token]
        val encrypted = when (tokenType) {
            0 -> InitCache.accessTerminalToken ?: InitCache.terminalToken
            1 -> InitCache.posToken
            else -> throw IllegalArgumentException("tokenType $tokenType not support")
        }
        // Empty ciphertext is returned unchanged rather than decrypted.
        if (encrypted.isEmpty()) return encrypted
        // 1.C 3-获取[AES]加密密钥
        val loginToken = when (tokenType) {
            // Must test the same field as the ciphertext choice above so that key and ciphertext
            // match; the nested call decrypts the user token, and a null result leaves an empty
            // key, so decryption below fails and returns null.
            0 -> if (InitCache.accessTerminalToken != null) {
                aesDecrypt(1)
            } else {
                InitCache.loginToken
            }
            1 -> InitCache.loginToken
            else -> throw IllegalArgumentException("tokenType $tokenType not support")
        }
        // For a 40-character token the key is characters 24 to 39 and the IV characters 8 to 23; a
        // token under 32 characters leaves the IV or key empty, cipher setup throws, and null is
        // returned.
        val last16Characters = getLast16Characters(loginToken)
        val from16to32Characters = getFromLast16To32Characters(loginToken)
        try {
            val key = SecretKeySpec(last16Characters.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(from16to32Characters.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val decodedBytes = EncodeUtils.base64Decode(encrypted)
            return String(cipher.doFinal(decodedBytes), charset("utf-8"))
        } catch (e: Exception) {
            logE("AES解密异常,解密字符串:$encrypted", e)
            return null
        }
    }

    /**
     * Maps a failed decryption to an empty string and logs only the length, never the token.
     */
    fun terminalAccessToken(): String {
        var accessToken = aesDecrypt(0)
        if (accessToken == null) {
            accessToken = ""
        }
        logI("accessToken() returned, length=${accessToken.length}")
        return accessToken
    }

    fun posAccessToken(): String {
        var accessToken = aesDecrypt(1)
        if (accessToken == null) {
            accessToken = ""
        }
        logI("accessToken() returned, length=${accessToken.length}")
        return accessToken
    }

    //获取 loginToken 的后16位
    fun getLast16Characters(str: String?): String {
        if (str == null || str.length < 16) return ""
        val startIndex = kotlin.math.max(0, str.length - 16)
        return str.substring(startIndex)
    }

    //获取 loginToken 倒数第32位到倒数第16位
    fun getFromLast16To32Characters(str: String?): String {
        if (str == null || str.length < 32) return ""
        val startIndex = kotlin.math.max(0, str.length - 32)
        return str.substring(startIndex, str.length - 16)
    }

    /**
     * Null or empty input is returned as is; the key source here is the decrypted user token, not
     * loginToken.
     */
    fun aesIotDecrypt(plainStr: String?): String? {
        if (plainStr.isNullOrEmpty()) return plainStr
        val encrypted = plainStr
        // 1.C 3-获取[AES]加密密钥
        val loginToken = posAccessToken()
        val last16Characters = getLast16Characters(loginToken)
        val from16to32Characters = getFromLast16To32Characters(loginToken)
        try {
            val key = SecretKeySpec(last16Characters.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(from16to32Characters.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val decodedBytes = EncodeUtils.base64Decode(encrypted)
            return String(cipher.doFinal(decodedBytes), charset("utf-8"))
        } catch (e: Exception) {
            logE("AES解密异常,解密字符串:$plainStr", e)
            return null
        }
    }
}
