/*
 * Starts an asynchronous barcode payment request in the caller's coroutine scope and returns a
 * Deferred that yields the parsed PayResult. It builds a request map from the arguments and cached
 * merchant, terminal and operator values, signs the map, and posts it as JSON.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.repo

import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.yuan2fen
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.utils.AESUtils

import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.Post

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.barcodePay(
    totalFee: String,
    authCode: String,
    terminal_trace: String,
    terminal_time: String
): Deferred<PayResult> {

    logI("barcodePay() called with: url = ${Api.BARCODE_PAY}")
    return Post<PayResult>(Api.BARCODE_PAY) {
        // When yuan2fen returns null, total_fee is sent as an empty string.
        val map = mutableMapOf(
            "pay_ver" to "201",//	版本号
            "pay_type" to "000",
            "service_id" to "010",
            "merchant_no" to InitCache.merchantNo,//	商户号
            "terminal_id" to InitCache.terminalNo,//	终端号
            "terminal_trace" to terminal_trace,//	商户流水号
            "terminal_time" to terminal_time,//	终端交易时间
            "auth_no" to authCode,//	扫码付条码值
            "operator_id" to InitCache.userId,//	操作员号
            "terminal_ip" to NetworkUtils.getIPAddress(true),
            "total_fee" to (totalFee.yuan2fen() ?: "")
        )
        // The map is signed with the terminal access token before key_sign is added, so key_sign
        // is not part of the signed fields. Any field added after this line would also be left
        // unsigned.
        val keySign = RequestParamUtil.alphabetOrderSign(map, AESUtils.terminalAccessToken())
        map["key_sign"] = keySign
        gson(map)
    }
}
