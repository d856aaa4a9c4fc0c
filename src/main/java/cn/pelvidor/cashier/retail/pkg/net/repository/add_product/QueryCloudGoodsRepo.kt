/*
 * Looks up a cloud product by barcode through an asynchronous signed POST. The barcode is
 * serialized into the data field and the common fields are added. The map is then signed with the
 * POS access token and sent as JSON with a long timeout.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.longTimeOut
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.utils.AESUtils

import com.drake.net.Post

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.queryCloudGood(barcode: String): Deferred<BaseResponse3> {
    return Post<BaseResponse3>(RetailApi.CLOUD_GOODS) {
        val params = mutableMapOf(
            "api_ver" to "130",
            "trace_no" to traceNo(),
            "sign_type" to "4",
            "pos_no" to InitCache.posNo,
            "user_id" to InitCache.loginInfo?.userId,
            "data" to QueryCloudGoodsRequest(barcode).toGsonString()
        )
        // The signature is computed over the map as it stands at this point, so any field added
        // before this line is covered by it. key_sign is added only afterwards, so it is not part
        // of its own input.
        params["key_sign"] = RequestParamUtil.alphabetOrderSign(
            params,
            AESUtils.posAccessToken()
        )
        longTimeOut()
        gson(params)
    }
}
