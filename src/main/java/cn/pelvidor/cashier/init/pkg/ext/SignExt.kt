/*
 * Provides RSA encryption with the shared passwordPublicKey, MD5 hashing and dashless random
 * UUIDs. Encryption and hashing return an empty string for empty input without calling the
 * library.
 */
package cn.pelvidor.cashier.init.pkg.ext

import cn.pelvidor.lib.base.util.MD5
import cn.pelvidor.lib.common.utils.RSAHelper
import java.util.UUID

/** Public key the passwords are encrypted with; a stand-in backend (tests) sets its own. */
var passwordPublicKey = "MIIBIjANBgkqhkiG9w0IDSQMWODMAO8WYCMEDjKVVBKKaQR3e+TYEZNuN1JT0DLRunGj+mKBVZCYRTcx8X6bUG6cAHMbv0Vjl3mp6TQwmL9Pr5L8GqcumHT/v6FuEHMU6fEPofBeF30KFIABhdYHszcRmhd7EDUBQZ6Z1jhpFGm+ORueeL/135UYhntakSzBEDMY6Z8lsKFB3zNLdtf+UqJo095DDJ7v/oVaQl6iq0T6ktdEjL4dQQKDyZHi54A0NHqcaMbNPdd1QcFdITgNZaFX9+O+1ULfe7gm0OOPq3UUhhdMshSP/saLYGbI+y+CSMAm6YPljoecKi4MI4uDbTUk2sgIXoSv250JS0qhK/QNcRVyPEvGfHQvNzOO3DHOjAYCFLVJ"

/**
 * Both functions compile to a static rsaEncrypt(String) on the same JVM class, so this rename
 * avoids a signature clash.
 */
@JvmName("rsaEncryptOf")
fun rsaEncrypt(text: String) = text.rsaEncrypt()

fun String.rsaEncrypt(): String
{
    if (this.isNotEmpty()) {
        // The key is read on each call, so reassigning passwordPublicKey affects later
        // encryptions.
        return RSAHelper.encrypt(this, passwordPublicKey)
    }
    else {
        return ""
    }
}

fun String.md5(): String
{
    if (this.isNotEmpty()) {
        return MD5.MD5Encode(this)
    }
    else {
        return ""
    }
}

fun getUUID(): String
{
    var uuid = UUID.randomUUID().toString()
    // The 36-character UUID string becomes 32 hex characters.
    uuid = uuid.replace("-", "")
    return uuid
}
