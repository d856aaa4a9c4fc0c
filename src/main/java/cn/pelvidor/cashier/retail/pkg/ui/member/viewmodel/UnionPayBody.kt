/*
 * Sends a UnionPay payment request and reports the result through callback. The data string is
 * parsed with Gson, and the request's terminal time and trace are copied onto the result. A
 * pending status of "2", or a thrown error, hands off to model.unionPayQuery when isNeedQuery is
 * set, so callback can fire more than once.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.unionPay
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.errMsg

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.unionPayBody(
    memberNo: String?,
    memberCardNo: String?,
    orderNo: String,
    paidAmt: String,
    terminalTime: String,
    terminalTrace: String,
    basePayListInfoList : List<UnionPayParam>?,
    callback: suspend (UnionPayResult?) -> Unit,
    isNeedQuery: Boolean,
    model : MemberPayViewModel
) {
    runCatching {
        unionPay(
            memberNo = memberNo,
            memberCardNo = memberCardNo,
            orderNo = orderNo,
            paidAmt = paidAmt,
            terminalTime = terminalTime,
            terminalTrace = terminalTrace,
            basePayListInfoList = basePayListInfoList,
        ).await()
    }.onSuccess {
        // 验证 API 业务状态：success == true 才处理成功数据，否则走失败回调
        if (it.success != true) {
            // onSuccess is inline, so this return leaves unionPayBody itself, and no parsing or
            // polling follows a business-level failure.
            val result = UnionPayResult(message = it.message)
            callback(result)
            return
        }
        logD("BaseResponse3 data=${it.data} ")

        // A parse exception or null data both end in an empty UnionPayResult, so the steps below
        // always get a non-null object.
        val result = try {
            val type = object : TypeToken<UnionPayResult>() {}.type
            GsonUtils.fromJson<UnionPayResult>(it.data, type)
        } catch (e: Exception) {
            logD("BaseResponse3 catch e=${e} ")
            e.printStackTrace()
            null
        } ?: UnionPayResult()
        // 填充请求参数到返回结果中
        val resultWithParams = result.copy(
            terminalTime = terminalTime,
            terminalTrace = terminalTrace,
        )
        when (resultWithParams.payResult) {
            // payResult=2 支付中，需要时启动轮询确认最终状态
            "2" -> {
                // The pending result is reported first, so the caller sees status "2" before any
                // polling result arrives.
                callback(resultWithParams)
                if (isNeedQuery) {
                    model.unionPayQuery(
                        orderNo = orderNo,
                        memberCardNo = memberCardNo,
                        terminalTime = terminalTime,
                        terminalTrace = terminalTrace,
                        callBack = unionPayResultCallback(resultWithParams, result, callback),
                    )
                }
            }
            else -> {
                callback(resultWithParams)
            }
        }
    }.onFailure { error ->
        val errorResult = UnionPayResult(message = errMsg(error))
        // Thrown errors end up here, including network failures. With isNeedQuery, the plain
        // callback is passed to polling, so it can be invoked again after this error result.
        callback(errorResult)
        if (isNeedQuery) {
            model.unionPayQuery(orderNo, memberCardNo, terminalTime, terminalTrace, callback)
        }
    }
}
