/*
 * Sends a signed POST request that updates a product's prices. The request object becomes JSON
 * under "data" and is wrapped with POS and login identifiers. The parameter map is signed and
 * posted as a JSON body.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class UpdateProductPriceRepo {
    /**
     * Being a CoroutineScope extension, this must be called from inside a scope. The returned
     * Deferred yields the parsed BaseResponse3 when awaited.
     */
    fun CoroutineScope.updateProductPrice(addProductReq: UpdateProductPriceReq): Deferred<BaseResponse3> {
        return Post<BaseResponse3>(RetailApi.GOODS_UPDATE_PRICE) {
            val map = mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to addProductReq.toGsonString()
            )
            // Sign the parameters in alphabetical key order with the POS access token
            map["key_sign"] = RequestParamUtil.alphabetOrderSign(map, AESUtils.posAccessToken())
            // key_sign is computed over the map before it is added, so the signature does not
            // cover itself but is still sent in the body.
            gson(map)
        }
    }
}
