/*
 * Two CoroutineScope extensions send signed POST requests for QR payments: qrPay starts a payment
 * and queryQrPayResult asks for a payment's result. Each builds a parameter map, fills merchant,
 * terminal and operator fields from InitCache (using an empty string when a cached value is null),
 * adds key_sign computed over that map, and returns the request Post creates in the receiver
 * scope.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.repo

import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.yuan2fen
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.network.terminalTime
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.network.bean.QrResult
import cn.pelvidor.lib.common.utils.AESUtils

import com.drake.net.Post

import kotlinx.coroutines.CoroutineScope

/**
 * totalFee is given in yuan and sent as fen through yuan2fen; a null conversion is sent as an
 * empty string. The trace and time come from the caller.
 */
fun CoroutineScope.qrPay(totalFee: String, terminalTrace: String, terminalTime: String) =
    logI("qrPay() called with: url = ${Api.QR_PAY}")
    .let {
        // logI runs first, and let ignores its result, so the function returns this Post.
        Post<QrResult>(Api.QR_PAY) {

            // Parameters are signed in alphabetical key order with the terminal access token
            gson(mutableMapOf(
                "pay_ver" to "201",
                "pay_type" to "000",
                "service_id" to "016",
                "merchant_no" to (InitCache.merchantNo ?: ""),
                "terminal_id" to (InitCache.terminalNo ?: ""),
                "terminal_trace" to terminalTrace,
                "terminal_time" to terminalTime,
                "repeated_trace" to "1",
                "operator_id" to (InitCache.userId ?: ""),
                "total_fee" to (totalFee.yuan2fen() ?: ""),
            ).apply {
                // key_sign is put last so it is computed over every other entry; anything added
                // after this line would not be covered.
                put(
                    "key_sign", RequestParamUtil.alphabetOrderSign(
                    this,
                    AESUtils.terminalAccessToken(),
                ))
            })
        }

    }

fun CoroutineScope.queryQrPayResult(
    pay_trace: String? = null,
    pay_time: String? = null,
    out_trade_no: String? = null,
    pay_type: String = "000",
) = logI("queryQrPayResult() called url  = ${Api.QR_QUERY}")
    .let {

        Post<PayResult>(Api.QR_QUERY) {
            // The map allows null values, so omitted out_trade_no, pay_trace or pay_time stay in
            // the map as null.
            gson(mutableMapOf<String, String?>(
                "pay_ver" to "202",
                "pay_type" to pay_type,
                "service_id" to "020",
                "merchant_no" to (InitCache.merchantNo ?: ""),
                "terminal_id" to (InitCache.terminalNo ?: ""),
                "out_trade_no" to out_trade_no,
                "terminal_trace" to traceNo(),
                "terminal_time" to terminalTime(),
                "pay_trace" to pay_trace,
                "pay_time" to pay_time,
            ).apply {
                // Unlike qrPay, each query uses a fresh terminal_trace and terminal_time from
                // traceNo() and terminalTime().
                put(
                    "key_sign", RequestParamUtil.alphabetOrderSign(
                    this,
                    AESUtils.terminalAccessToken(),
                ))
            })
        }

    }
