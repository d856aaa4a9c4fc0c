package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository

import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryReq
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
 * 查询订单列表
 */
fun CoroutineScope.queryOrderListFromNet(orderQueryReq: OrderQueryReq): Deferred<BaseResponse3> {
    logD("queryOrderListFromNet: ${RetailApi.QUERY_ORDER_LIST}")
    return Post<BaseResponse3>(RetailApi.QUERY_ORDER_LIST) {
        // "data" is sent as a JSON string nested inside the outer JSON object, so the signature
        // covers it as a single string value. user_id comes from loginInfo, so it is null while
        // loginInfo is null.
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to orderQueryReq.toGsonString()
            ).apply {
                // The signature is computed from the map as it stands at this point, so every
                // other request field must be added before this line.
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 获订单明细
 * @param orderNo 订单号
 */
fun CoroutineScope.queryOrderDetailFromNet(orderNo: String): Deferred<BaseResponse3> {
    // The detail, refund-info and refund-order calls send the same envelope. They differ only in
    // the endpoint and the debug log line.
    val dataMap = hashMapOf("orderNo" to orderNo)
    logD("queryOrderDetailFromNet: ${RetailApi.GET_ORDER_DETAIL}")
    return Post<BaseResponse3>(RetailApi.GET_ORDER_DETAIL) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 获取退款单详情
 */
fun CoroutineScope.getRefundInfoFromNet(orderNo: String): Deferred<BaseResponse3> {
    val dataMap = hashMapOf("orderNo" to orderNo)
    logD("getRefundInfoFromNet: ${RetailApi.GET_REFUND_INFO}")
    return Post<BaseResponse3>(RetailApi.GET_REFUND_INFO) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 获取退款单
 */
fun CoroutineScope.getRefundOrderFromNet(orderNo: String): Deferred<BaseResponse3> {
    val dataMap = hashMapOf("orderNo" to orderNo)
    logD("getRefundOrderFromNet: ${RetailApi.GET_REFUND_ORDER}")
    return Post<BaseResponse3>(RetailApi.GET_REFUND_ORDER) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 查询订单完成信息
 * @param orderNo
 */
fun CoroutineScope.queryOrderCompleteInfo(orderNo: String): Deferred<BaseResponse3> {
    val dataMap = hashMapOf("orderNo" to orderNo)
    // Unlike the query calls above, user_id here is read from InitCache.userId, not from
    // loginInfo.
    return Post<BaseResponse3>(RetailApi.ORDERDETAIL) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 线下支付成功
 * @param outTradeNo
 * @param payFlowNo
 * @param payTime
 * @param paymentAmt
 * @param pmSign
 * @param pmSignName
 */
fun CoroutineScope.uploadOfflineOrderPaySuccess(
    orderNo: String,
    outTradeNo: String,
    payFlowNo: String,
    payTime: String,
    payType: String,
    paymentAmt: String,
    pmSign: String,
    pmSignName: String
): Deferred<BaseResponse3> {
    // Only one payment flow is reported per call, so payFlowInfoList always holds exactly one
    // entry. All amounts and times are passed through as strings, unchanged.
    val dataMap = hashMapOf<String, Any>(
        "orderNo" to orderNo,
        "payFlowInfoList" to listOf(
            hashMapOf(
                "outTradeNo" to outTradeNo,
                "payFlowNo" to payFlowNo,
                "payTime" to payTime,
                "payType" to payType,
                "paymentAmt" to paymentAmt,
                "pmSign" to pmSign,
                "pmSignName" to pmSignName,
            )
        )
    )
    return Post<BaseResponse3>(RetailApi.ORDER_COMPLETE) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 查询待支付订单数量
 */
fun CoroutineScope.pendingPayCount(): Deferred<BaseResponse3> {
    return Post<BaseResponse3>(RetailApi.PENDING_PAY_COUNT) {
        // This request has no "data" field, so only the envelope fields are signed.
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 拉单场景取消订单
 * @param orderNo
 */
fun CoroutineScope.sharePayCancelOrder(orderNo: String): Deferred<BaseResponse3> {
    val dataMap = hashMapOf("orderNo" to orderNo)
    return Post<BaseResponse3>(RetailApi.SHARE_CANCEL_ORDER) {
        // This endpoint is sent with api_ver "132", while every other request in this file uses
        // "131".
        gson(
            mutableMapOf(
                "api_ver" to "132",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}
