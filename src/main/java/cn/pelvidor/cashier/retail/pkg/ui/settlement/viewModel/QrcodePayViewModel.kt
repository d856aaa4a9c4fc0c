/*
 * Gets a payment QR link for the settlement screen and then waits for the payment result. With no
 * network it builds a wap link locally and posts it at once; one build flavor flag picks which of
 * the two link formats is used. With a network it asks the server for the link and stores the
 * trace and time the server returns. Only if that request finishes with a link and no exception
 * does it start polling in queryScope, which cancelQuery stops. The link, or null after a failed
 * reply, goes to qrcodePayState, and the final PayResult goes to payResult.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel

import kotlinx.coroutines.cancel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife

import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.qrPay
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.OnlinePayUtils
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.yuan2fen
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.utils.AESUtils
import cn.pelvidor.lib.common.utils.BuildFlavor
import cn.pelvidor.lib.common.utils.IdWorkerUtils

import com.alibaba.sdk.android.tool.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.scope.AndroidScope

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class QrcodePayViewModel : BaseViewModel() {

    val _qrcodePayState = MutableLiveData<String?>()
    val qrcodePayState: LiveData<String?> get() = _qrcodePayState

    /**
     * Holds the running poll so that cancelQuery, or the next queryPay, can stop it.
     */
    var queryScope: AndroidScope? = null

    private val payUtils by lazy { OnlinePayUtils(this) }

    private val _payResult = MutableLiveData<PayResult>()
    val payResult: MutableLiveData<PayResult> get() = _payResult

    var terminalTrace: String? = null

    var terminalTime: String? = null

    /**
     * Cleared on every getQrcodePayUrl call and set only on the offline flavor path, where it
     * becomes the OEM order number; without it terminalTrace is used instead.
     */
    var outTradeNo: String? = null

    fun getQrcodePayUrl(totalFee: String, terminalTrace: String, terminalTime: String) {

        this.terminalTrace = terminalTrace
        this.terminalTime = terminalTime
        outTradeNo = null

        showLoading()
        // Set inside the coroutine and read in finally, so polling starts only after a reply that
        // carried a qr_url.
        var isCanQueryQr = false
        if (!NetworkUtils.isNetworkConnected(Utils.getApp())) {
            // 没网时使用 wap 支付
            if (BuildFlavor.PelviDor.ban) {
                outTradeNo = IdWorkerUtils.generateOrderNo()
            }
            // With the flag off, the caller's trace and time go into wapPay unchanged, and no
            // polling follows either offline branch.
            _qrcodePayState.postValue(if (BuildFlavor.PelviDor.ban) wapPayOEM(totalFee, outTradeNo ?: terminalTrace) else wapPay(totalFee, terminalTrace, terminalTime))
            hideLoading()
            return
        }
        scopeLife {
            val result = qrPay(
                totalFee, terminalTrace, terminalTime
            ).await()
            if (result.isSuccess() && result.qr_url != null) {
                logD("getQrcodePayUrl ${result.toGsonString()}")
                isCanQueryQr = true
                // The server's trace and time replace the caller's values, so the later poll asks
                // about the order the server created.
                this@QrcodePayViewModel.terminalTrace = result.terminal_trace
                this@QrcodePayViewModel.terminalTime = result.terminal_time
                _qrcodePayState.postValue(result.qr_url!!)
            } else {
                logE("getQrcodePayUrl fail ${result.errorMsg()}")
                showToast(result.errorMsg())
                _qrcodePayState.postValue(null)
            }

        }.finally { throwable ->
            hideLoading()
            // When an exception ends the request, nothing is posted to qrcodePayState, so
            // observers get no value from this call.
            if (throwable != null) {
                logE("getQrcodePayUrl finally catch  ${throwable.errMsg()}")
                showToast(throwable.errMsg())
            } else {
                if (isCanQueryQr) {
                    queryPay(this@QrcodePayViewModel.terminalTime, this@QrcodePayViewModel.terminalTrace)
                }
            }
        }
    }

    /**
     * 拼接wap支付链接
     */
    fun wapPay(
        totalFee: String,
        terminal_trace: String,
        terminal_time: String,
        order_body: String? = null
    ): String {
        logI("wapPay() called with: totalFee = $totalFee, terminal_trace = $terminal_trace, terminal_time = $terminal_time, order_body = $order_body")
        val merchantNo = InitCache.loginInfo?.merchantNo
        val terminalNo = InitCache.loginInfo?.terminalNo
        val operatorId = InitCache.userId

        // key_sign is computed over the map before it is added, with null entries such as an
        // absent order_body still present; nulls are dropped only when the query string is joined.
        val param = mutableMapOf(
            "merchant_no" to merchantNo,
            "terminal_id" to terminalNo,
            "terminal_trace" to terminal_trace,
            "terminal_time" to terminal_time,
            "repeated_trace" to "1",
            "auto_pay" to "1",
            "operator_id" to (operatorId ?: ""),
            "total_fee" to (totalFee.yuan2fen() ?: ""),
            "order_body" to order_body
        ).also {
            // If totalFee.yuan2fen() returns null, total_fee is signed and sent as an empty
            // string.
            it["key_sign"] = RequestParamUtil.alphabetOrderSign(
                it, AESUtils.terminalAccessToken()
            )
        }
        return StringBuilder().append(Api.WAP_PAY).append('?').append(
            param.filterValues { it != null }.map { "${it.key}=${it.value}" }.joinToString("&")
        ).toString()
    }

    /**
     * 拼接 wap OEM 支付链接
     */
    fun wapPayOEM(totalFee: String, orderNo: String): String {
        logI("wapPayOEM() called with: totalFee = $totalFee, orderNo = $orderNo")
        val merchantNo = InitCache.loginInfo?.merchantNo
        val appConfigId = InitCache.loginInfo?.appConfigId

        // Unlike wapPay, this link carries no signature field, and null custId or appConfigId
        // entries are left out of the query.
        val param = mutableMapOf(
            "custId" to merchantNo,
            "driveNo" to InitCache.terminalSN,
            "orderNo" to orderNo,
            "appConfigId" to appConfigId,
            "txamt" to (totalFee.yuan2fen() ?: ""),
        )
        return StringBuilder().append(InitCache.getUrlData()?.offlinePayUrl).append('?').append(
            param.filterValues { it != null }.map { "${it.key}=${it.value}" }.joinToString("&")
        ).toString()
    }

    private fun queryPay(
        terminalTime: String? = null, terminalTrace: String? = null
    ) {
        // Cancelling first keeps two poll loops from both posting to payResult.
        cancelQuery()
        queryScope = scopeLife {
            // suspendCoroutine turns the callback into a suspending result, and the callback must
            // resume only once, since a second resume throws IllegalStateException.
            val result = suspendCoroutine<PayResult> { continuation ->
                this@QrcodePayViewModel.payUtils.queryIntervalIsPaying(
                    terminalTime = terminalTime,
                    terminalTrace = terminalTrace,
                    repeatCount = Int.MAX_VALUE
                ) {
                    continuation.resume(it)
                }
            }
            _payResult.postValue(result)
        }
    }

    fun cancelQuery() {
        // Does nothing when no poll has started; the cancelled scope stays referenced until
        // queryPay replaces it.
        queryScope?.cancel()
    }
}
