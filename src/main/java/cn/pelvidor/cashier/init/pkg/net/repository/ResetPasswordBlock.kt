/*
 * Builds a block that writes the reset-password fields as a body through the gson extension. The
 * traceNo comes fresh from getUUID, and the password is passed through rsaEncrypt before it is
 * sent.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.cashier.init.pkg.ext.getUUID
import cn.pelvidor.cashier.init.pkg.ext.rsaEncrypt
import cn.pelvidor.lib.common.extension.gson
import com.drake.net.request.BodyRequest

fun resetPasswordBlock(code: String, account: String, password: String, token: String): BodyRequest.() -> Unit =
    {
        gson(hashMapOf(
            "apiVer" to "100",
            "traceNo" to getUUID(),
            "requestType" to "4",
            "authCode" to code,
            "smsCodeInfo" to account,
            "password" to password.rsaEncrypt(),
            "token" to token,
        ))
    }
