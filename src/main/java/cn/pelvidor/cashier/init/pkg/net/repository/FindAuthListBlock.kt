/*
 * Fills a request body with a fixed auth-list query (API version, request type and a trace number
 * from getUUID) and serializes it through gson.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.cashier.init.pkg.ext.getUUID
import cn.pelvidor.lib.common.extension.gson
import com.drake.net.request.BodyRequest

object FindAuthListBlock : ((BodyRequest) -> Unit) {
    override fun invoke(request: BodyRequest) {
        val params: MutableMap<String, Any?> = hashMapOf(
            "apiVer" to "100",
            "traceNo" to getUUID(),
            "requestType" to "4"
        )
        request.gson(params)
    }
}
