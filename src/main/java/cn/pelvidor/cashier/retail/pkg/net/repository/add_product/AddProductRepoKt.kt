/*
 * Builds and sends signed add-product POSTs to RetailApi.ADD, returning a Deferred BaseResponse3.
 * Each overload fills one parameter map from InitCache and the JSON-serialized request, signs it
 * with the POS access token, then passes it to gson.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi

import com.drake.net.Post

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.addProduct(addProductReq: AddProductReq): Deferred<BaseResponse3> = Post<BaseResponse3>(RetailApi.ADD) {
    // user_id is null when loginInfo is null; key_sign is set last so its signature covers every
    // other entry.
    mutableMapOf(
        "api_ver" to "131",
        "trace_no" to traceNo(),
        "sign_type" to "4",
        "pos_no" to InitCache.posNo,
        "user_id" to InitCache.loginInfo?.userId,
        "data" to addProductReq.toGsonString()
    ).also {
        //加密
        it["key_sign"] = RequestParamUtil.alphabetOrderSign(
            it,
            AESUtils.posAccessToken()
        )
        // Runs after signing, so the map passed here includes key_sign.
        gson(it)
    }
}

/**
 * Identical to the AddProductReq overload except for the type serialized into data.
 */
fun CoroutineScope.addProduct(addProductReq: AddProductReq2): Deferred<BaseResponse3> = Post<BaseResponse3>(RetailApi.ADD) {
    mutableMapOf(
        "api_ver" to "131",
        "trace_no" to traceNo(),
        "sign_type" to "4",
        "pos_no" to InitCache.posNo,
        "user_id" to InitCache.loginInfo?.userId,
        "data" to addProductReq.toGsonString()
    ).also {
        //加密
        it["key_sign"] = RequestParamUtil.alphabetOrderSign(
            it,
            AESUtils.posAccessToken()
        )
        gson(it)
    }
}
