/*
 * Posts a share-pay request for one order number and returns the server reply as a BaseResponse5.
 * The order is sent as a JSON string inside a parameter map that also carries the POS number and
 * user id from InitCache, and the map is signed before it is sent.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.repo

import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.lib.base.BaseResponse5
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.utils.AESUtils
import com.drake.net.Post
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

class SharePayRepo {
    suspend fun sharePay(orderNo: String): Deferred<BaseResponse5> =
        coroutineScope {
            // The order number is the only business field, so it travels as JSON text in "data".
            val dataMap = hashMapOf("orderNo" to orderNo)
            Post<BaseResponse5>(RetailApi.SHARE_PAY_CODE) {
                val params: MutableMap<String, String?> = mutableMapOf(
                    "api_ver" to "131",
                    "trace_no" to traceNo(),
                    "sign_type" to "4",
                    "pos_no" to InitCache.posNo,
                    "user_id" to InitCache.userId,
                    "data" to dataMap.toGsonString(),
                )
                // The sign is built from the six params above plus the POS access token, so
                // key_sign is added only after this call.
                val sign = RequestParamUtil.alphabetOrderSign(params, AESUtils.posAccessToken())
                params["key_sign"] = sign

                // The full map, key_sign included, is serialized as the JSON request body.
                gson(params)
            }
        }
}
