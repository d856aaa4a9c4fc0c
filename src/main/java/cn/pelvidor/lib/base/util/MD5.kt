package cn.pelvidor.lib.base.util

import java.security.MessageDigest

/**
 * MD5 digest of the UTF-8 text as 32 hex digits: lower case (MD5Encode) or upper case (MD5Encode2).
 */
object MD5 {
    @JvmStatic
    fun MD5Encode(origin: String): String =
        MessageDigest.getInstance("MD5").digest(origin.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun MD5Encode2(origin: String): String = MD5Encode(origin).uppercase()
}
