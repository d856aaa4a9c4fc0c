/*
 * Builds a refund request for an order, signs it, and sends it to the retail refund endpoint as a
 * JSON body. The caller gets back the pending response.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.api

import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.RefundInfoReq
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logD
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
 * Starts the POST in the receiving scope. The caller awaits the returned Deferred to get the
 * BaseResponse3.
 */
fun CoroutineScope.orderRefundFromNet(infoReq: RefundInfoReq): Deferred<BaseResponse3> {
    logD("orderRefundFromNet: " + RetailApi.ORDER_REFUND)
    return Post<BaseResponse3>(RetailApi.ORDER_REFUND) {
        // The request object is turned into a JSON string and sent as the value of data, so it
        // travels as text inside the outer JSON. key_sign is added last, after the other six
        // entries are in the map, so the signature covers all of them. user_id is null when no
        // login info is cached.
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to infoReq.toGsonString()
            ).apply {
                // signature over the alphabetically ordered parameters
                put(
                    "key_sign",
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
                )
            }
        )
    }
}
