/*
 * Builds the JSON body of an SMS code request for the given phone number and writes it into the
 * BodyRequest via gson.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.common.extension.gson
import com.drake.net.request.BodyRequest
import java.util.UUID

internal class SmsCodeResetBodyBuilder(private val phoneNumber: String) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        val map = HashMap<String, Any>()
        map["apiVer"] = "100"
        // A new 32-character hex id is made on each invocation by stripping the hyphens from a
        // random UUID.
        map["traceNo"] = UUID.randomUUID().toString().replace("-", "")
        map["requestType"] = "4"
        map["smsCodeInfo"] = phoneNumber
        post.gson(map)
    }
}
