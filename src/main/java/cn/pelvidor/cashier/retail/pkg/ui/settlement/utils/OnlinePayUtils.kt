/*
 * Runs online payment flows on coroutine scopes tied to the given ViewModel: a barcode payment
 * request, then repeated result queries until a final answer arrives or the attempt count runs
 * out. scanPayAndQuery submits the payment and hands off to queryResultInterval when the reply is
 * still in progress or the request throws. queryIntervalIsPaying is a second polling variant. Both
 * polling methods share one query scope field, so starting either cancels any poll already
 * running, and closeQueryScope stops it. Results reach callers only through the callback lambdas.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.utils

import kotlinx.coroutines.cancel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.barcodePay
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.queryQrPayResult
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.runExcludeCancellation
import cn.pelvidor.lib.common.network.bean.PayResult
import com.drake.net.scope.AndroidScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 支付结果轮询工具类
 */
class OnlinePayUtils(private val life: ViewModel) {
    /**
     * Shared by both polling methods, so at most one poll runs per instance.
     */
    private var queryScope: AndroidScope? = null
    private var scanPayScope: AndroidScope? = null


    /**
     * With the defaults, 24 rounds with a 3 second wait before each query give about 72 seconds of
     * polling.
     */
    fun queryResultInterval(
        terminalTime: String? = null,
        terminalTrace: String? = null,
        orderNo: String? = null, repeatCount: Int = 24, fitQueryPayType: String = "000", isPaying: (() -> Unit)? = null, callBack: ((PayResult) -> Unit)? = null
    ) {
        isPaying?.invoke()
        var payErrMsg :String ?= null
        queryScope?.cancel()
        // Inside the loop, return@scopeLife leaves the whole coroutine block rather than one
        // iteration, so a cancelled scope stops polling at once.
        queryScope = life.scopeLife {
            (0 until repeatCount).forEach { _ ->
                if (!isActive) return@scopeLife
                delay(3.seconds)
                val payResult = try {
                    // A non-empty order number takes priority; otherwise the query is keyed by
                    // terminal trace and time.
                    if (orderNo.isNullOrEmpty()) queryQrPayResult(pay_trace = terminalTrace, pay_time = terminalTime, pay_type = fitQueryPayType).await()
                    else queryQrPayResult(out_trade_no = orderNo, pay_type = fitQueryPayType).await()
                } catch (e: Exception) {
                    // A failed request becomes an empty result carrying the error text, so neither
                    // success nor failure matches and the loop tries again next round.
                    PayResult().apply { return_msg = errMsg(e) }
                }
                when {
                    payResult.isSuccess() -> {
                        payErrMsg = null
                        callBack?.invoke(payResult)
                        // Cancelling its own scope makes the next suspension point throw
                        // cancellation, which ends the loop after the callback has fired.
                        queryScope?.cancel()
                    }

                    payResult.isFail() -> {
                        payErrMsg = payResult.errorMsg()
                        callBack?.invoke(payResult)
                        queryScope?.cancel()
                    }
                }
            }

        }.finally {
            // This block runs only when the scope ends with a throwable; the timeout text is used
            // when no failure message was recorded.
            it?.runExcludeCancellation { catch ->
                logD("queryResultInterval finally()  catch = $catch  errMsg = ${payErrMsg}")
                callBack?.invoke(PayResult().apply {
                    return_msg = payErrMsg?:"支付超时，请与客户确认支付结果！"
                })
            }
        }
    }

    /**
     * 支付进行中状态
     */
    fun queryIntervalIsPaying(
        terminalTime: String? = null,
        terminalTrace: String? = null,
        orderNo: String? = null, repeatCount: Int = 24, fitQueryPayType: String = "000", callBack: ((PayResult) -> Unit)? = null
    ) {
        var payErrMsg :String ?= null

        queryScope?.cancel()
        queryScope = life.scopeLife {
            // Unlike queryResultInterval, this variant queries almost immediately and waits 3
            // seconds after each query instead of before it.
            delay(100)
            (0 until repeatCount).forEach { _ ->
                if (!isActive) return@scopeLife

                val payResult = try {
                    if (orderNo.isNullOrEmpty()) queryQrPayResult(pay_trace = terminalTrace, pay_time = terminalTime, pay_type = fitQueryPayType).await()
                    else queryQrPayResult(out_trade_no = orderNo, pay_type = fitQueryPayType).await()
                } catch (e: Exception) {
                    PayResult().apply { return_msg = errMsg(e) }
                }
                when {
                    payResult.isSuccess() -> {
                        payErrMsg = null
                        callBack?.invoke(payResult)
                        queryScope?.cancel()
                    }

                    // 失败或支付中时继续轮询
                    payResult.isFail() -> {
                    }

                    // Fail and paying results leave payErrMsg untouched; only an unrecognised
                    // result, such as the empty one built from a request exception, records its
                    // error text.
                    payResult.isPaying() -> {

                    }


                    else -> {
                        payErrMsg = payResult.errorMsg()
                    }
                }
                delay(3.seconds)
            }
        }.finally {
            it?.runExcludeCancellation { catch ->
                logD("queryIntervalIsPaying finally()  catch = $catch  errMsg = ${payErrMsg}")
                callBack?.invoke(PayResult().apply {
                    // The message may stay null here, since no fallback text is applied.
                    return_msg = payErrMsg
                })
            }
        }
    }

    fun scanPayAndQuery(
        barCode: String,
        totalFee: String,
        terminalTrace: String,
        terminalTime: String,
        isPaying: (() -> Unit)? = null,
        callBack: ((PayResult) -> Unit)? = null
    ) {
        scanPayScope?.cancel()
        // Derived once so the same pay type serves both the normal hand-off and the fallback poll
        // in the finally block.
        val fitQueryPayType = fitPayType(barCode)// 设置查询的支付类型
        scanPayScope = life.scopeLife {

            val barcodePayPayResult = barcodePay(
                totalFee,
                barCode, terminalTrace, terminalTime
            ).await()
            // An in-progress reply is polled with the identifiers the server returned, so the
            // query goes by order number when one is present.
            if (barcodePayPayResult.isPaying()) {
                queryResultInterval(
                    barcodePayPayResult.terminal_time,
                    barcodePayPayResult.terminal_trace,
                    barcodePayPayResult.out_trade_no,
                    fitQueryPayType = fitQueryPayType,
                    isPaying = isPaying
                ) { payResult ->
                    callBack?.invoke(payResult)
                }
            } else {
                // Any other reply, success or failure, is reported directly without polling.
                callBack?.invoke(barcodePayPayResult)
            }
        }.finally {
            it?.runExcludeCancellation {
                // Reached when the payment request throws; polling then relies on the trace and
                // time sent with the request, since no order number was obtained.
                logD("扫码支付 scanPayAndQuery Throwable = $it")
                /**
                 * 调用查询
                 * 使用扫码支付上送的终端流水和终端时间查询结果
                 */
                queryResultInterval(
                    terminalTime = terminalTime,
                    terminalTrace = terminalTrace,
                    isPaying = isPaying,
                    fitQueryPayType = fitQueryPayType
                ) { payResult ->
                    callBack?.invoke(payResult)
                }
            }
        }
    }

    /**
     * 根据条码判断支付方式
     * 未匹配上时返回 "000"
     */
    private fun fitPayType(authNo: String): String {
        var payUtype = "000"
        // The range is inclusive, so a code of 16 or 38 characters skips the prefix check and
        // yields "000".
        if (authNo.length in 17..37) {// 按条码前两位判断
            // A non-numeric prefix gives null, which the check lambda treats as no match. Example:
            // "134567890123456789" has 18 characters and prefix 13, giving "010"; prefix 28 gives
            // "020"; prefix 20 stays "000".
            val beginTwoDigit = authNo.substring(0, 2).toIntOrNull()
            val check: (IntRange) -> Boolean = { beginTwoDigit != null && beginTwoDigit in it }
            when {
                check(10..16) -> {
                    payUtype = "010"
                }

                check(25..30) -> {
                    payUtype = "020"
                }
            }
            logI("fitPayType() returned: $payUtype")
            return payUtype
        }
        logI("fitPayType() returned: $payUtype")
        return payUtype
    }

    /**
     * Stops only the polling scope; a barcode payment still in flight keeps running and may start
     * a new poll.
     */
    fun closeQueryScope() {
        queryScope?.cancel()
    }


}
