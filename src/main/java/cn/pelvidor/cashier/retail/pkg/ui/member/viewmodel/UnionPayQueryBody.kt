/*
 * Polls the UnionPay query endpoint until the payment leaves the pending state, the service
 * reports failure, or the tries run out. Each call delivers at most one result to callBack. Every
 * round waits 3 seconds, then queries, parses the data string with Gson and copies terminalTime
 * and terminalTrace onto the result.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.unionPayQuery
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.string

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import kotlin.time.Duration.Companion.seconds

/**
 * Each try costs a 3-second delay plus the request time, so 24 tries wait at least 72 seconds in
 * all.
 */
private const val POLL_MAX_TRIES = 24

/**
 * UnionPay 支付结果轮询
 *
 * 每 3 秒查询一次支付状态，最多 24 次（总计约 72 秒），直到 payResult != 2、接口返回失败或超时。
 */
internal suspend fun CoroutineScope.unionPayQueryBody(
    orderNo: String?,
    callBack: (suspend (UnionPayResult?) -> Unit)?,
    memberCardNo : String?,
    terminalTime : String?,
    terminalTrace : String?,
) {
    var tryLoop = POLL_MAX_TRIES
    // With post-decrement the check sees 24 down to 1, giving 24 rounds. The log below prints 1 to
    // 24 because tryLoop is already decremented (first round: 24 - 23 = 1).
    while (tryLoop-- > 0) {
        logD("[UnionPay] 支付轮询第${POLL_MAX_TRIES - tryLoop}次")
        // A cancelled scope ends polling without invoking callBack.
        if (!isActive) return
        delay(3.seconds)

        runCatching {
            unionPayQuery(
                orderNo = orderNo,
                memberCardNo = memberCardNo,
                terminalTime = terminalTime,
                terminalTrace = terminalTrace,
            ).await()
        }.onSuccess { baseResponse ->
            // 验证 API 业务状态
            if (baseResponse.success != true) {
                callBack?.invoke(UnionPayResult(message = baseResponse.message ?: ""))
                // This return exits unionPayQueryBody because onSuccess is inline. A
                // business-level failure stops polling, unlike a thrown error, which is retried.
                return
            }
            logD("BaseResponse3 data=${baseResponse.data} ")

            // Null data or a parse failure yields an empty UnionPayResult, which is then judged by
            // its payResult like any other result.
            val result = try {
                val type = object : TypeToken<UnionPayResult>() {}.type
                GsonUtils.fromJson<UnionPayResult>(baseResponse.data, type)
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
            // payResult != 2 表示支付已完成（成功或失败），终止轮询
            if (resultWithParams.payResult != "2") {
                callBack?.invoke(resultWithParams)
                return
            }
            // payResult == 2 支付中，继续轮询
            logE("[UnionPay] 支付中，继续轮询: orderNo=$orderNo")
        }.onFailure { error ->
            // 轮询中单次失败不终止轮询，等下一轮重试
            logE("[UnionPay] 支付轮询异常: orderNo=$orderNo, error=${errMsg(error)}")
        }
    }

    // 超过 24 次仍未确认最终状态，判定超时
    logE("[UnionPay] 支付轮询超时: orderNo=$orderNo")
    // Reached only when all 24 rounds stayed pending or threw. isQueryTimeout lets the caller tell
    // this apart from a reported payment result.
    callBack?.invoke(
        UnionPayResult(
            isQueryTimeout = true,
            message = string(R.string.common_pay_timeout),
        )
    )
}
