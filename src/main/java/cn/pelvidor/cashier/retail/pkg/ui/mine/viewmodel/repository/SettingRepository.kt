/*
 * Builds two signed POST requests, each returned as a deferred coroutine job, to query and to
 * update the electronic receipt switch under function code "DZXP". Each body takes the POS number
 * and user id from cached login state, adds a fresh trace number, and puts the business payload
 * into "data" as a JSON string. The signature is added last as "key_sign".
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository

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

/**
 * The user id is null when no login info is cached.
 */
fun CoroutineScope.queryElectronicReceiptStatus(): Deferred<BaseResponse3> = Post<BaseResponse3>(
    RetailApi.QUERY_ELECTRONIC_RECEIPT_STATUS
){
    //设置参数
    gson(
        mutableMapOf(
            "api_ver" to "131",
            "trace_no" to traceNo(),
            "sign_type" to "4",
            "pos_no" to InitCache.posNo,
            "user_id" to InitCache.loginInfo?.userId,
            "data" to hashMapOf(
                "functionCode" to "DZXP"
            ).toGsonString()
        ).also {
            // The signature is computed from the map as already filled, so it must be added after
            // every other field.
            it["key_sign"] = RequestParamUtil.alphabetOrderSign(it, AESUtils.posAccessToken())
        }
    )
}

/**
 * isOpen becomes openStatus 1 (open) or 2 (closed), the same codes as
 * ElectronicReceiptBean.status; for example, isOpen = false sends 2. isFirst is sent as firstOpen.
 */
fun CoroutineScope.updateElectronicReceiptStatus(isOpen:Boolean,isFirst: Boolean): Deferred<BaseResponse3> = Post<BaseResponse3>(
    RetailApi.UPDATE_ELECTRONIC_RECEIPT_STATUS
){
    //设置参数
    gson(
        mutableMapOf(
            "api_ver" to "131",
            "trace_no" to traceNo(),
            "sign_type" to "4",
            "pos_no" to InitCache.posNo,
            "user_id" to InitCache.loginInfo?.userId,
            "data" to hashMapOf(
                "apiVersion" to "131",
                "functionCode" to "DZXP",
                "openStatus" to if(isOpen) 1 else 2,
                "storeId" to InitCache.storeId,
                "firstOpen" to isFirst
            ).toGsonString()
        ).also {
            // This is the same signing step as in the query request.
            it["key_sign"] = RequestParamUtil.alphabetOrderSign(it, AESUtils.posAccessToken())
        }
    )
}
