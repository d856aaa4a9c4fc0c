/*
 * Posts a product data download request and returns its Deferred response. The body carries apiVer
 * and a one-entry fileTypeAndVersions list pairing the given current version with the given data
 * type.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository

import cn.pelvidor.cashier.retail.pkg.net.bean.Response4Task
import cn.pelvidor.lib.base.BaseResponse2
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.network.api.Api
import com.drake.net.Post
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

suspend fun task(
    version: String,
    type: String,
): Deferred<BaseResponse2<Response4Task>> = coroutineScope {
    Post<BaseResponse2<Response4Task>>(Api.API_PRODUCT_DATA) {
        HashMap<String, Any>().apply {
            put("apiVer", "130")
            val fileTypeAndVersions = ArrayList<MutableMap<String, Any>>()
            val map1 = mutableMapOf<String, Any>()
            map1["currVersion"] = version
            map1["downloadDataType"] = type
            fileTypeAndVersions.add(map1)
            put("fileTypeAndVersions", fileTypeAndVersions)
        }.run { gson(this) }
    }
}
