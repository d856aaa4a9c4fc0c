/*
 * Sets a gson body holding the phone number and a traceNo: a random UUID with its four dashes
 * stripped, leaving 32 hex characters.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.common.extension.gson
import com.drake.net.request.BodyRequest
import java.util.UUID

fun sendSmdCodeBlock(phoneNumber: String): BodyRequest.() -> Unit = {
    this.gson(
        hashMapOf(
            "apiVer" to "100",
            "traceNo" to UUID.randomUUID().toString().replace("-", ""),
            "requestType" to "4",
            "phone" to phoneNumber
        )
    )
}
